/*
 * Applies a fixed sequence of bitwise AND, OR, XOR and complement steps to the integer fields of
 * an enclosing zzan object, updating them in place. zzan$zzj is a small adapter: its constructor
 * captures the zzan instance, and zzc, the one method it declares, ignores both byte arrays and
 * works only on that instance's fields. Those fields serve two roles. Some hold state kept across
 * calls, into which new values are folded with XOR; others are scratch slots that are overwritten
 * and reread many times within one call, so the order of the statements is the computation itself.
 * No shift or arithmetic appears, so each bit position of every result depends only on the same
 * bit position of the inputs.
 */
package com.google.android.gms.internal;

/**
 * One round of bitwise mixing over the outer instance's state fields; the byte array arguments are not used.
 */
final class zzan$zzj implements zzan$zza {
    /**
     * The enclosing zzan whose fields zzc both reads and overwrites. Because the field is final,
     * this object stays tied to one zzan for its whole life, and every other holder of that same
     * zzan sees the changes zzc makes.
     */
    final zzan zzafy;

    /**
     * Keeps the reference without checking it. A null outer still constructs, and zzc then throws
     * NullPointerException at its first field access.
     */
    zzan$zzj(zzan outer) {
        this.zzafy = outer;
    }

    /**
     * Neither byte array is read, so a null array or one of any length makes no difference; every
     * input comes from zzafy's fields and every result is written back to them. The right side of
     * each statement is evaluated before its assignment, so each statement sees the values left by
     * the statements above it. A field reused as scratch must therefore be read for its old
     * meaning before it is overwritten. In a & (b ^ -1), XOR with -1 flips every bit, since -1 has
     * all bits set in two's complement, so the expression keeps the bits of a that are clear in b.
     */
    @Override
    public final void zzc(byte[] first, byte[] second) {
        // zzaeq takes in the incoming zzaag and is at once folded into zzzo. zzaag is read again
        // at the end of the zzack chain and is then replaced by zzzk ^ zzyo.
        this.zzafy.zzaeq ^= this.zzafy.zzaag;
        this.zzafy.zzzo ^= this.zzafy.zzaeq;
        // zzaeq's mixed value has already been spent on zzzo, so the field is reused. This line
        // and the next store the same AND, so zzaeq and zzaaz start out equal. zzaeq then keeps
        // this value untouched until it is XORed with zzzw & zzaae much further down.
        this.zzafy.zzaeq = this.zzafy.zzzo & this.zzafy.zzaae;
        this.zzafy.zzaaz = this.zzafy.zzzo & this.zzafy.zzaae;
        // zzach and zzadl receive the same value, the bits of zzzo that are clear in zzaae. With
        // zzzo = 0b1100 and zzaae = 0b1010, the complement of zzaae ends in 0b0101 and the result
        // is 0b0100.
        this.zzafy.zzach = this.zzafy.zzzo & (this.zzafy.zzaae ^ -1);
        this.zzafy.zzadl = this.zzafy.zzzo & (this.zzafy.zzaae ^ -1);
        // This AND is read by the zzack chain and by the zzaea cascade before zzacr is masked in
        // place, so the later reuse of zzacr must stay below both reads.
        this.zzafy.zzacr = this.zzafy.zzacc & this.zzafy.zzacv;
        // zzack acts as an accumulator through this chain. The chain reads zzaci, zzacw and zzaag
        // before the lines after the zzzk update overwrite them with products of zzzk and zzyo, so
        // moving it below that point would change its inputs.
        this.zzafy.zzack = this.zzafy.zzacr & this.zzafy.zzado;
        this.zzafy.zzack ^= this.zzafy.zzaci;
        this.zzafy.zzack &= this.zzafy.zzyt ^ -1;
        this.zzafy.zzack ^= this.zzafy.zzacw;
        this.zzafy.zzack |= this.zzafy.zzaav;
        this.zzafy.zzack ^= this.zzafy.zzaag;
        // zzzk absorbs the chain result on top of its previous contents, so its value after the
        // call depends on its value before. The following lines split the new zzzk against zzyo
        // into AND, XOR, OR and masked forms, and several of these are held until zzaai has been
        // updated further down.
        this.zzafy.zzzk ^= this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzzk & this.zzafy.zzyo;
        this.zzafy.zzaag = this.zzafy.zzzk ^ this.zzafy.zzyo;
        this.zzafy.zzacw = this.zzafy.zzzs | this.zzafy.zzaag;
        this.zzafy.zzaci = this.zzafy.zzyo | this.zzafy.zzzk;
        // zzadf is zzzk without zzyo's bits, so ORing it back with zzyo gives zzyo | zzzk. With
        // zzzk = 0b0110 and zzyo = 0b0011, zzadf is 0b0100 and zzadx is 0b0111.
        this.zzafy.zzadf = this.zzafy.zzzk & (this.zzafy.zzyo ^ -1);
        this.zzafy.zzadx = this.zzafy.zzyo | this.zzafy.zzadf;
        this.zzafy.zzabm = this.zzafy.zzyo & (this.zzafy.zzzk ^ -1);
        this.zzafy.zzaep = this.zzafy.zzzs | this.zzafy.zzabm;
        // zzabm is zzyo without the bits of zzzk, so removing zzabm from zzyo again leaves zzyo &
        // zzzk, the value zzack received just above. For example, zzyo = 0b1100 and zzzk = 0b1010
        // give zzabm = 0b0100 and zzaaq = 0b1000.
        this.zzafy.zzaaq = this.zzafy.zzyo & (this.zzafy.zzabm ^ -1);
        this.zzafy.zzadg = this.zzafy.zzzs | this.zzafy.zzaaq;
        // Three-link cascade. Each line feeds its fresh result into the next, so afterwards zzacm
        // equals zzacr XOR the old zzaea, zzaec and zzacm.
        this.zzafy.zzaea = this.zzafy.zzacr ^ this.zzafy.zzaea;
        this.zzafy.zzaec = this.zzafy.zzaea ^ this.zzafy.zzaec;
        this.zzafy.zzacm = this.zzafy.zzaec ^ this.zzafy.zzacm;
        // zzacr is reused only after the zzack chain and the cascade above have read the plain
        // AND. From here it carries that AND masked by zzabv and mixed with the incoming zzyv.
        this.zzafy.zzacr = this.zzafy.zzacr & (this.zzafy.zzabv ^ -1);
        this.zzafy.zzacr ^= this.zzafy.zzyv;
        // Once this line overwrites zzyv, its incoming value reaches later lines only through
        // zzacr. The fresh zzyv then ripples through zzacd, zzaaw and zzyw, and each of those
        // fields keeps its own earlier contents under the XOR.
        this.zzafy.zzyv = this.zzafy.zzado & (this.zzafy.zzacr ^ -1);
        this.zzafy.zzyv ^= this.zzafy.zzael;
        this.zzafy.zzacd = this.zzafy.zzyv ^ this.zzafy.zzacd;
        this.zzafy.zzaaw = this.zzafy.zzacd ^ this.zzafy.zzaaw;
        this.zzafy.zzyw = this.zzafy.zzaaw ^ this.zzafy.zzyw;
        // zzaef is built from the masked zzacr and from the cascade value still held in zzacm. The
        // result is folded into zzzy, which the following lines immediately split against zzadp.
        this.zzafy.zzaef = this.zzafy.zzacr ^ this.zzafy.zzaef;
        this.zzafy.zzaef |= this.zzafy.zzaav;
        this.zzafy.zzaef ^= this.zzafy.zzacm;
        this.zzafy.zzzy = this.zzafy.zzaef ^ this.zzafy.zzzy;
        // These four lines produce two equal pairs: zzaef and zzacm hold zzadp & zzzy, and zzacr
        // and zzaaw hold zzadp without zzzy's bits. The copies diverge once zzzq has been updated,
        // when each is combined with a different term derived from it.
        this.zzafy.zzaef = this.zzafy.zzadp & this.zzafy.zzzy;
        this.zzafy.zzacm = this.zzafy.zzadp & this.zzafy.zzzy;
        this.zzafy.zzacr = this.zzafy.zzadp & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzaaw = this.zzafy.zzadp & (this.zzafy.zzzy ^ -1);
        // Another cascade: zzabf enters zzaeh, and zzaeh enters zzzl. This zzzl is read once, into
        // zzaeg, before the field is reused as scratch for the zzzh products.
        this.zzafy.zzaeh = this.zzafy.zzabf ^ this.zzafy.zzaeh;
        this.zzafy.zzzl = this.zzafy.zzaeh ^ this.zzafy.zzzl;
        // Together with the next line, this leaves zzyq equal to its old value with zzaac's bits
        // cleared, since (a | b) ^ b removes b. For example, zzyq = 0b1100 and zzaac = 0b1010 give
        // 0b1110 ^ 0b1010 = 0b0100. zzyq keeps this value until the stage that updates zzyn reads
        // it.
        this.zzafy.zzyq = this.zzafy.zzyq | this.zzafy.zzaac;
        this.zzafy.zzyq = this.zzafy.zzaac ^ this.zzafy.zzyq;
        // The zzyq result ripples into zzabu and zzaeg, is masked by the complement of zzzu, is
        // mixed with zzzl, and lands in zzzh. The long run of products that follows is built from
        // this new zzzh.
        this.zzafy.zzabu = this.zzafy.zzyq ^ this.zzafy.zzabu;
        this.zzafy.zzaeg = this.zzafy.zzabu ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg = this.zzafy.zzaeg & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzaeg ^= this.zzafy.zzzl;
        this.zzafy.zzzh = this.zzafy.zzaeg ^ this.zzafy.zzzh;
        // zzaeg's accumulated value was just spent on zzzh, so the field is rebuilt here. It is
        // read again when the zzaes and zzabb terms are combined.
        this.zzafy.zzaeg = this.zzafy.zzzh & this.zzafy.zzacu;
        this.zzafy.zzaeg ^= this.zzafy.zzzp;
        // With the next line this yields zzaat & ~zzzh, because XORing zzaat with its overlap with
        // zzzh cancels the shared bits. For example, zzaat = 0b1010 and zzzh = 0b0110 overlap in
        // 0b0010, and 0b1010 ^ 0b0010 = 0b1000.
        this.zzafy.zzzl = this.zzafy.zzzh & this.zzafy.zzaat;
        this.zzafy.zzzl = this.zzafy.zzaat ^ this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzzl & (this.zzafy.zzyr ^ -1);
        this.zzafy.zzzl ^= this.zzafy.zzacj;
        this.zzafy.zzzl |= this.zzafy.zzyz;
        this.zzafy.zzabu = this.zzafy.zzzh & this.zzafy.zzacj;
        this.zzafy.zzabu ^= this.zzafy.zzaes;
        // The same cancelling pattern gives zzacp without zzzh's bits before zzyr is mixed in.
        this.zzafy.zzaeh = this.zzafy.zzzh & this.zzafy.zzacp;
        this.zzafy.zzaeh = this.zzafy.zzacp ^ this.zzafy.zzaeh;
        this.zzafy.zzaeh ^= this.zzafy.zzyr;
        // This zzzl is not touched again until it is mixed into zzady after the zzaai block, so no
        // line in between may write zzzl.
        this.zzafy.zzzl = this.zzafy.zzaeh ^ this.zzafy.zzzl;
        // zzaeh is reused now that its previous value has gone into zzzl. This chain of zzzh,
        // zzacj, zzabe and zzyr ends in zzadt, which is consumed when zzabn is finished just
        // before zzadc is updated.
        this.zzafy.zzaeh = this.zzafy.zzzh & (this.zzafy.zzacj ^ -1);
        this.zzafy.zzaeh ^= this.zzafy.zzabe;
        this.zzafy.zzaeh ^= this.zzafy.zzyr;
        this.zzafy.zzadt = this.zzafy.zzaeh ^ this.zzafy.zzadt;
        // This zzaeh value is held unchanged until the zzabb chain near the zzaes block reads it,
        // so the lines in between must leave zzaeh alone.
        this.zzafy.zzaeh = this.zzafy.zzzh & (this.zzafy.zzzp ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzacj ^ this.zzafy.zzaeh;
        // zzabf is read twice later: by the zzaes chain and by the second zzabb chain. This line
        // reads zzaes before zzzh is folded into that field.
        this.zzafy.zzabf = this.zzafy.zzzh & (this.zzafy.zzaat ^ -1);
        this.zzafy.zzabf ^= this.zzafy.zzaes;
        // The zzacd chain is mixed into zzadr and then ORed with zzzx. This zzadr waits until
        // zzadv is folded into it during the zzaai cascade.
        this.zzafy.zzacd = this.zzafy.zzzh & (this.zzafy.zzabe ^ -1);
        this.zzafy.zzacd ^= this.zzafy.zzzm;
        this.zzafy.zzacd &= this.zzafy.zzyr;
        this.zzafy.zzacd ^= this.zzafy.zzacu;
        this.zzafy.zzadr = this.zzafy.zzacd ^ this.zzafy.zzadr;
        this.zzafy.zzadr |= this.zzafy.zzzx;
        // zzacd is reused. Its chain picks up zzabu as built from zzzh & zzacj and zzaes above, so
        // that zzabu must not change before here.
        this.zzafy.zzacd = this.zzafy.zzzh & this.zzafy.zzaat;
        this.zzafy.zzacd ^= this.zzafy.zzabe;
        this.zzafy.zzacd &= this.zzafy.zzyr ^ -1;
        this.zzafy.zzacd ^= this.zzafy.zzabu;
        // The result reaches zzadc through zzabn. The lines after zzadc's update expand it against
        // zzaao, zzaco and zzzc into many products, and many of these are consumed once zzzu has
        // been updated.
        this.zzafy.zzabn = this.zzafy.zzacd ^ this.zzafy.zzabn;
        this.zzafy.zzabn &= this.zzafy.zzzx ^ -1;
        this.zzafy.zzabn ^= this.zzafy.zzadt;
        this.zzafy.zzadc = this.zzafy.zzabn ^ this.zzafy.zzadc;
        // zzabn holds zzaao's bits outside zzadc. It is completed by XOR with zzadi, which is
        // computed later in this group, so the two steps must stay in that order.
        this.zzafy.zzabn = this.zzafy.zzaao & (this.zzafy.zzadc ^ -1);
        this.zzafy.zzadt = this.zzafy.zzaco & (this.zzafy.zzadc ^ -1);
        // zzacd and zzabu start equal and diverge when zzyv and zzacg are mixed into them. zzadt
        // keeps zzaco & ~zzadc until zzacx reads it, and only then is the field overwritten.
        this.zzafy.zzacd = this.zzafy.zzaao & this.zzafy.zzadt;
        this.zzafy.zzabu = this.zzafy.zzaao & this.zzafy.zzadt;
        this.zzafy.zzabe = this.zzafy.zzzc & (this.zzafy.zzadc ^ -1);
        // zzacu is zzadc without zzaco's bits. It feeds zzada first, and only then is it narrowed
        // to zzaao and XORed with zzaco.
        this.zzafy.zzacu = this.zzafy.zzadc & (this.zzafy.zzaco ^ -1);
        this.zzafy.zzada = this.zzafy.zzacu ^ this.zzafy.zzada;
        this.zzafy.zzacu = this.zzafy.zzaao & this.zzafy.zzacu;
        this.zzafy.zzacu ^= this.zzafy.zzaco;
        this.zzafy.zzzm = this.zzafy.zzadc & this.zzafy.zzze;
        // zzyv holds zzadc ^ zzaco for the lines down to zzabg and is then replaced by zzadc &
        // zzzc. Any new use of that XOR must be placed before the replacement.
        this.zzafy.zzyv = this.zzafy.zzadc ^ this.zzafy.zzaco;
        this.zzafy.zzael = this.zzafy.zzyv ^ this.zzafy.zzaao;
        this.zzafy.zzaec = this.zzafy.zzaao & this.zzafy.zzyv;
        this.zzafy.zzaec = this.zzafy.zzadc ^ this.zzafy.zzaec;
        this.zzafy.zzabu = this.zzafy.zzyv ^ this.zzafy.zzabu;
        // Equals zzyv & ~zzaao. With zzyv = 0b0111 and zzaao = 0b0101, the overlap 0b0101 is XORed
        // away, leaving 0b0010.
        this.zzafy.zzaea = this.zzafy.zzaao & this.zzafy.zzyv;
        this.zzafy.zzaea = this.zzafy.zzyv ^ this.zzafy.zzaea;
        this.zzafy.zzacy = this.zzafy.zzaao & (this.zzafy.zzyv ^ -1);
        this.zzafy.zzacx = this.zzafy.zzaao & this.zzafy.zzadc;
        this.zzafy.zzacx = this.zzafy.zzadt ^ this.zzafy.zzacx;
        this.zzafy.zzadt = this.zzafy.zzaao & this.zzafy.zzadc;
        this.zzafy.zzadt = this.zzafy.zzyv ^ this.zzafy.zzadt;
        this.zzafy.zzacg = this.zzafy.zzaco | this.zzafy.zzadc;
        this.zzafy.zzacy = this.zzafy.zzacg ^ this.zzafy.zzacy;
        this.zzafy.zzacd = this.zzafy.zzacg ^ this.zzafy.zzacd;
        // (zzaco | zzadc) with zzaco removed is zzadc & ~zzaco. For example, zzaco = 0b1100 and
        // zzadc = 0b1010 give 0b1110, which masks to 0b0010. The next line then keeps the bits of
        // zzaao outside that value.
        this.zzafy.zzabg = this.zzafy.zzacg & (this.zzafy.zzaco ^ -1);
        this.zzafy.zzabg = this.zzafy.zzaao & (this.zzafy.zzabg ^ -1);
        this.zzafy.zzabg = this.zzafy.zzyv ^ this.zzafy.zzabg;
        this.zzafy.zzyv = this.zzafy.zzadc & this.zzafy.zzzc;
        this.zzafy.zzaca = this.zzafy.zzaao & this.zzafy.zzadc;
        this.zzafy.zzaay = this.zzafy.zzadc & this.zzafy.zzaco;
        // zzaay ^ (zzaao & ~zzaay) equals zzaay | zzaao, because the two operands share no bits.
        // For example, zzaay = 0b1000 and zzaao = 0b0011 give 0b1011.
        this.zzafy.zzabt = this.zzafy.zzaao & (this.zzafy.zzaay ^ -1);
        this.zzafy.zzabt = this.zzafy.zzaay ^ this.zzafy.zzabt;
        this.zzafy.zzadi = this.zzafy.zzaco & (this.zzafy.zzaay ^ -1);
        this.zzafy.zzabn = this.zzafy.zzadi ^ this.zzafy.zzabn;
        // zzacb and zzzj receive the same AND. zzzj is then mixed with zzadc, while zzacb keeps
        // the product until it is ORed with zzzu.
        this.zzafy.zzacb = this.zzafy.zzaao & this.zzafy.zzaay;
        this.zzafy.zzzj = this.zzafy.zzaao & this.zzafy.zzaay;
        this.zzafy.zzzj = this.zzafy.zzadc ^ this.zzafy.zzzj;
        this.zzafy.zzabi = this.zzafy.zzzh & (this.zzafy.zzacp ^ -1);
        this.zzafy.zzabi = this.zzafy.zzacj ^ this.zzafy.zzabi;
        // zzaes is updated in place and read twice before it is masked. Both ORs with zzyr below
        // therefore see the same value and give the same result.
        this.zzafy.zzaes ^= this.zzafy.zzzh;
        this.zzafy.zzabb = this.zzafy.zzaes | this.zzafy.zzyr;
        this.zzafy.zzabb = this.zzafy.zzaeg ^ this.zzafy.zzabb;
        this.zzafy.zzaeg = this.zzafy.zzaes | this.zzafy.zzyr;
        this.zzafy.zzaeg = this.zzafy.zzabi ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg |= this.zzafy.zzyz;
        this.zzafy.zzaes &= this.zzafy.zzyr ^ -1;
        this.zzafy.zzaes = this.zzafy.zzabf ^ this.zzafy.zzaes;
        this.zzafy.zzaes |= this.zzafy.zzyz;
        this.zzafy.zzaes = this.zzafy.zzabb ^ this.zzafy.zzaes;
        // The zzabb chain folds in the zzaeh value held since the zzzh block. The finished zzaeg
        // is then masked by the complement of zzzx and mixed with zzaes before it is folded into
        // zzaam.
        this.zzafy.zzabb = this.zzafy.zzzh & (this.zzafy.zzacj ^ -1);
        this.zzafy.zzabb = this.zzafy.zzacp ^ this.zzafy.zzabb;
        this.zzafy.zzabb &= this.zzafy.zzyr ^ -1;
        this.zzafy.zzabb = this.zzafy.zzaeh ^ this.zzafy.zzabb;
        this.zzafy.zzaeg = this.zzafy.zzabb ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg &= this.zzafy.zzzx ^ -1;
        this.zzafy.zzaeg = this.zzafy.zzaes ^ this.zzafy.zzaeg;
        // zzaam is folded here. Its new value drives zzaeg and zzaes right away, and many of the
        // zzzw products much further down.
        this.zzafy.zzaam = this.zzafy.zzaeg ^ this.zzafy.zzaam;
        this.zzafy.zzaeg = this.zzafy.zzaam | this.zzafy.zzzo;
        this.zzafy.zzaes = this.zzafy.zzaam & (this.zzafy.zzaae ^ -1);
        // The earlier zzabb chain consumed and replaced zzabb, so its starting value is computed
        // again here. zzzh and zzacj have not changed in between, so the result is identical.
        this.zzafy.zzabb = this.zzafy.zzzh & (this.zzafy.zzacj ^ -1);
        this.zzafy.zzabb &= this.zzafy.zzyr ^ -1;
        this.zzafy.zzabb = this.zzafy.zzabf ^ this.zzafy.zzabb;
        // Cascade: zzabb enters zzadv, zzadv enters zzadr on top of its zzzx-ORed value, and that
        // enters zzaai. The products of zzzk and zzyo prepared earlier are then combined with the
        // new zzaai.
        this.zzafy.zzadv = this.zzafy.zzabb ^ this.zzafy.zzadv;
        this.zzafy.zzadr = this.zzafy.zzadv ^ this.zzafy.zzadr;
        this.zzafy.zzaai = this.zzafy.zzadr ^ this.zzafy.zzaai;
        // zzadr is overwritten after its value went into zzaai. zzadv must read zzadr before the
        // next line clears zzadr's zzzs bits, so swapping those two lines would change zzadv.
        this.zzafy.zzadr = this.zzafy.zzaai | this.zzafy.zzzk;
        this.zzafy.zzadr = this.zzafy.zzadx ^ this.zzafy.zzadr;
        this.zzafy.zzadv = this.zzafy.zzzs & (this.zzafy.zzadr ^ -1);
        this.zzafy.zzadr &= this.zzafy.zzzs ^ -1;
        this.zzafy.zzabb = this.zzafy.zzadf & (this.zzafy.zzaai ^ -1);
        this.zzafy.zzabb = this.zzafy.zzack ^ this.zzafy.zzabb;
        this.zzafy.zzabb &= this.zzafy.zzzs ^ -1;
        this.zzafy.zzabb = this.zzafy.zzaai ^ this.zzafy.zzabb;
        this.zzafy.zzabf = this.zzafy.zzaai | this.zzafy.zzaci;
        this.zzafy.zzabf = this.zzafy.zzaaq ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzzs & this.zzafy.zzabf;
        // With the next line this gives zzyo & zzaai. For example, zzyo = 0b1100 and zzaai =
        // 0b1010 make zzyo & ~zzaai = 0b0100, and 0b1100 ^ 0b0100 = 0b1000.
        this.zzafy.zzaeh = this.zzafy.zzyo & (this.zzafy.zzaai ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzyo ^ this.zzafy.zzaeh;
        this.zzafy.zzacw = this.zzafy.zzaeh ^ this.zzafy.zzacw;
        // The line above consumed the masked value, so it is computed again. zzyo and zzaai have
        // not changed since.
        this.zzafy.zzaeh = this.zzafy.zzyo & (this.zzafy.zzaai ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzaag ^ this.zzafy.zzaeh;
        this.zzafy.zzadg = this.zzafy.zzaeh ^ this.zzafy.zzadg;
        this.zzafy.zzabf = this.zzafy.zzaeh ^ this.zzafy.zzabf;
        this.zzafy.zzaeh = this.zzafy.zzaai | this.zzafy.zzaag;
        this.zzafy.zzaeh = this.zzafy.zzaci ^ this.zzafy.zzaeh;
        this.zzafy.zzaeh &= this.zzafy.zzzs ^ -1;
        this.zzafy.zzacp = this.zzafy.zzaai | this.zzafy.zzaaq;
        this.zzafy.zzacp = this.zzafy.zzaag ^ this.zzafy.zzacp;
        this.zzafy.zzabi = this.zzafy.zzaai | this.zzafy.zzadf;
        this.zzafy.zzabi = this.zzafy.zzaag ^ this.zzafy.zzabi;
        this.zzafy.zzabj = this.zzafy.zzadf & (this.zzafy.zzaai ^ -1);
        this.zzafy.zzabj = this.zzafy.zzzk ^ this.zzafy.zzabj;
        this.zzafy.zzabj &= this.zzafy.zzzs;
        this.zzafy.zzaer = this.zzafy.zzadx & (this.zzafy.zzaai ^ -1);
        this.zzafy.zzaer = this.zzafy.zzack ^ this.zzafy.zzaer;
        this.zzafy.zzaer &= this.zzafy.zzzs ^ -1;
        // This is the last read of zzaaq's earlier value, zzyo & zzzk, before the field is reused.
        this.zzafy.zzaaq = this.zzafy.zzaai | this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzzk ^ this.zzafy.zzaaq;
        this.zzafy.zzadv = this.zzafy.zzaaq ^ this.zzafy.zzadv;
        this.zzafy.zzaaq &= this.zzafy.zzzs ^ -1;
        this.zzafy.zzaaq = this.zzafy.zzaai ^ this.zzafy.zzaaq;
        // zzacs takes the AND with zzzs before zzzs is ORed into zzack, so the two fields hold
        // different projections of the same value.
        this.zzafy.zzack = this.zzafy.zzaai | this.zzafy.zzadf;
        this.zzafy.zzack = this.zzafy.zzzk ^ this.zzafy.zzack;
        this.zzafy.zzacs = this.zzafy.zzzs & this.zzafy.zzack;
        this.zzafy.zzack |= this.zzafy.zzzs;
        this.zzafy.zzack = this.zzafy.zzacp ^ this.zzafy.zzack;
        this.zzafy.zzaci = this.zzafy.zzaai | this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzadf ^ this.zzafy.zzaci;
        this.zzafy.zzaeh = this.zzafy.zzaci ^ this.zzafy.zzaeh;
        this.zzafy.zzacs = this.zzafy.zzaci ^ this.zzafy.zzacs;
        // zzadf is narrowed only after the block above has read its unmasked value in several
        // places; zzaer and zzaep use the narrowed one. The narrowed value equals the one zzabj
        // started from earlier in this block.
        this.zzafy.zzadf = this.zzafy.zzadf & (this.zzafy.zzaai ^ -1);
        this.zzafy.zzaer = this.zzafy.zzadf ^ this.zzafy.zzaer;
        this.zzafy.zzaep = this.zzafy.zzadf ^ this.zzafy.zzaep;
        // zzaag is rebuilt from its own bits outside zzaai. Earlier lines in this block read the
        // zzzk ^ zzyo it received near the start.
        this.zzafy.zzaag &= this.zzafy.zzaai ^ -1;
        this.zzafy.zzaag = this.zzafy.zzadx ^ this.zzafy.zzaag;
        this.zzafy.zzaag &= this.zzafy.zzzs ^ -1;
        this.zzafy.zzaag = this.zzafy.zzabm ^ this.zzafy.zzaag;
        this.zzafy.zzabm &= this.zzafy.zzaai ^ -1;
        this.zzafy.zzadr = this.zzafy.zzabm ^ this.zzafy.zzadr;
        // The chain through zzacj and zzady ends in zzzq, on top of its previous contents. The
        // lines after it derive many terms from the new zzzq together with zzzy, zzadp, zzaed,
        // zzza and zzys.
        this.zzafy.zzacj = this.zzafy.zzzh & this.zzafy.zzacj;
        this.zzafy.zzacj &= this.zzafy.zzyr ^ -1;
        this.zzafy.zzady = this.zzafy.zzacj ^ this.zzafy.zzady;
        this.zzafy.zzady |= this.zzafy.zzzx;
        this.zzafy.zzady = this.zzafy.zzzl ^ this.zzafy.zzady;
        this.zzafy.zzzq = this.zzafy.zzady ^ this.zzafy.zzzq;
        this.zzafy.zzady = this.zzafy.zzza & this.zzafy.zzzq;
        this.zzafy.zzzl = this.zzafy.zzzq & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzacj = this.zzafy.zzadp & this.zzafy.zzzl;
        this.zzafy.zzaef = this.zzafy.zzzl ^ this.zzafy.zzaef;
        // zzabm and zzadx start equal. The pair of lines below gives zzaef | zzaed, since zzaed &
        // ~zzaef shares no bits with zzaef. For example, zzaef = 0b0011 and zzaed = 0b0101 give
        // 0b0100 ^ 0b0011 = 0b0111.
        this.zzafy.zzabm = this.zzafy.zzaed & this.zzafy.zzaef;
        this.zzafy.zzadx = this.zzafy.zzaed & this.zzafy.zzaef;
        this.zzafy.zzadf = this.zzafy.zzaed & (this.zzafy.zzaef ^ -1);
        this.zzafy.zzadf = this.zzafy.zzaef ^ this.zzafy.zzadf;
        // zzadp & zzzl is the same product zzacj received a few lines up, since neither input has
        // changed. The copies part ways when zzaby is mixed into zzacj and zzacp into zzzl.
        this.zzafy.zzzl = this.zzafy.zzadp & this.zzafy.zzzl;
        this.zzafy.zzaci = this.zzafy.zzza & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzaci &= this.zzafy.zzys;
        // zzacp holds zzzq | zzzy for the following lines and is replaced only after zzacm reads
        // it.
        this.zzafy.zzacp = this.zzafy.zzzq | this.zzafy.zzzy;
        this.zzafy.zzacr = this.zzafy.zzacp ^ this.zzafy.zzacr;
        this.zzafy.zzabz = this.zzafy.zzaed & this.zzafy.zzacr;
        this.zzafy.zzabw = this.zzafy.zzaed & (this.zzafy.zzacr ^ -1);
        this.zzafy.zzabw = this.zzafy.zzaef ^ this.zzafy.zzabw;
        this.zzafy.zzacr &= this.zzafy.zzaed ^ -1;
        this.zzafy.zzaef = this.zzafy.zzaed & (this.zzafy.zzacp ^ -1);
        this.zzafy.zzaee = this.zzafy.zzadp & this.zzafy.zzacp;
        this.zzafy.zzaef = this.zzafy.zzaee ^ this.zzafy.zzaef;
        this.zzafy.zzaee = this.zzafy.zzacp ^ this.zzafy.zzadp;
        this.zzafy.zzaee &= this.zzafy.zzaed ^ -1;
        this.zzafy.zzaby = this.zzafy.zzadp & (this.zzafy.zzacp ^ -1);
        this.zzafy.zzaby = this.zzafy.zzzy ^ this.zzafy.zzaby;
        this.zzafy.zzadx = this.zzafy.zzaby ^ this.zzafy.zzadx;
        // (zzzq | zzzy) with zzzy removed equals zzzq & ~zzzy, the value zzzl was given from zzzq
        // earlier. For example, zzzq = 0b1100 and zzzy = 0b1010 give 0b1110, which masks to
        // 0b0100.
        this.zzafy.zzaby = this.zzafy.zzacp & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzyl = this.zzafy.zzaby ^ this.zzafy.zzadp;
        // zzabk must read zzyl before the next line overwrites it. The two results split zzaed
        // into the bits outside and inside the same mask.
        this.zzafy.zzabk = this.zzafy.zzaed & (this.zzafy.zzyl ^ -1);
        this.zzafy.zzyl = this.zzafy.zzaed & this.zzafy.zzyl;
        this.zzafy.zzacj = this.zzafy.zzaby ^ this.zzafy.zzacj;
        this.zzafy.zzacr = this.zzafy.zzacj ^ this.zzafy.zzacr;
        this.zzafy.zzyx = this.zzafy.zzacj ^ this.zzafy.zzyx;
        this.zzafy.zzaby = this.zzafy.zzza & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzaby = this.zzafy.zzzq ^ this.zzafy.zzaby;
        this.zzafy.zzaby = this.zzafy.zzys & (this.zzafy.zzaby ^ -1);
        this.zzafy.zzabs = this.zzafy.zzza & this.zzafy.zzzq;
        // zzaeu holds zzadp & zzzy & zzzq until it is mixed into zzzl. After that the field is
        // reused for zzys & ~zzzq.
        this.zzafy.zzaeu = this.zzafy.zzzy & this.zzafy.zzzq;
        this.zzafy.zzaeu = this.zzafy.zzadp & this.zzafy.zzaeu;
        // zzaev keeps zzzq ^ zzzy for the following lines. The product zzadp & ~zzaev is computed
        // three times, into zzaew, zzacm and zzacp, and both inputs stay unchanged, so the three
        // start equal.
        this.zzafy.zzaev = this.zzafy.zzzq ^ this.zzafy.zzzy;
        this.zzafy.zzaew = this.zzafy.zzadp & (this.zzafy.zzaev ^ -1);
        this.zzafy.zzaaw = this.zzafy.zzaev ^ this.zzafy.zzaaw;
        this.zzafy.zzaaw ^= this.zzafy.zzaed;
        this.zzafy.zzacm = this.zzafy.zzaev ^ this.zzafy.zzacm;
        this.zzafy.zzabm = this.zzafy.zzacm ^ this.zzafy.zzabm;
        this.zzafy.zzacm = this.zzafy.zzadp & (this.zzafy.zzaev ^ -1);
        this.zzafy.zzacm = this.zzafy.zzacp ^ this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzaed & this.zzafy.zzacm;
        this.zzafy.zzacp = this.zzafy.zzadp & (this.zzafy.zzaev ^ -1);
        this.zzafy.zzacp = this.zzafy.zzaev ^ this.zzafy.zzacp;
        this.zzafy.zzabk = this.zzafy.zzacp ^ this.zzafy.zzabk;
        this.zzafy.zzacp = this.zzafy.zzzy & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzaew = this.zzafy.zzacp ^ this.zzafy.zzaew;
        this.zzafy.zzacm = this.zzafy.zzaew ^ this.zzafy.zzacm;
        this.zzafy.zzzl = this.zzafy.zzacp ^ this.zzafy.zzzl;
        this.zzafy.zzaee = this.zzafy.zzzl ^ this.zzafy.zzaee;
        this.zzafy.zzyl = this.zzafy.zzzl ^ this.zzafy.zzyl;
        this.zzafy.zzabz = this.zzafy.zzzl ^ this.zzafy.zzabz;
        this.zzafy.zzzl = this.zzafy.zzadp & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzzl = this.zzafy.zzaed & (this.zzafy.zzzl ^ -1);
        this.zzafy.zzzl = this.zzafy.zzaeu ^ this.zzafy.zzzl;
        this.zzafy.zzaeu = this.zzafy.zzys & (this.zzafy.zzzq ^ -1);
        // A new stage begins from zzaas, zzaak, zzabp and the zzyq left by the zzaac masking. Its
        // result is folded into zzace and then zzyn, and the lines up to the zzzu update derive
        // many terms from the new zzyn. The old zzaas must be read here before the AND two lines
        // down replaces it.
        this.zzafy.zzacp = this.zzafy.zzaas & (this.zzafy.zzyq ^ -1);
        this.zzafy.zzacp = this.zzafy.zzaak & (this.zzafy.zzacp ^ -1);
        this.zzafy.zzaas = this.zzafy.zzyq & this.zzafy.zzaas;
        this.zzafy.zzaas = this.zzafy.zzabp ^ this.zzafy.zzaas;
        this.zzafy.zzacp = this.zzafy.zzaas ^ this.zzafy.zzacp;
        this.zzafy.zzace = this.zzafy.zzacp ^ this.zzafy.zzace;
        this.zzafy.zzyn = this.zzafy.zzace ^ this.zzafy.zzyn;
        this.zzafy.zzaeb = this.zzafy.zzaeb & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaeb = this.zzafy.zzzt ^ this.zzafy.zzaeb;
        this.zzafy.zzaeb = this.zzafy.zzaei & (this.zzafy.zzaeb ^ -1);
        this.zzafy.zzzt = this.zzafy.zzadw & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzzt = this.zzafy.zzzd ^ this.zzafy.zzzt;
        this.zzafy.zzzt &= this.zzafy.zzaei;
        // zzace's folded value was spent on zzyn, so the field is reused. zzaas is read as zzaah &
        // zzacp before zzacp itself is narrowed to that AND, so zzaas ends up as the narrowed
        // zzacp with zzacc's bits cleared.
        this.zzafy.zzace = this.zzafy.zzaah & this.zzafy.zzyn;
        this.zzafy.zzace = this.zzafy.zzace & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzacp = this.zzafy.zzado & this.zzafy.zzyn;
        this.zzafy.zzaas = this.zzafy.zzaah & this.zzafy.zzacp;
        this.zzafy.zzaas = this.zzafy.zzaas & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzacp = this.zzafy.zzaah & this.zzafy.zzacp;
        this.zzafy.zzadq = this.zzafy.zzyn | this.zzafy.zzadq;
        this.zzafy.zzadq = this.zzafy.zzadd ^ this.zzafy.zzadq;
        this.zzafy.zzzb = this.zzafy.zzyn | this.zzafy.zzzb;
        this.zzafy.zzzb = this.zzafy.zzadn ^ this.zzafy.zzzb;
        this.zzafy.zzabo = this.zzafy.zzabo & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzabo = this.zzafy.zzaba ^ this.zzafy.zzabo;
        this.zzafy.zzabo = this.zzafy.zzaei & (this.zzafy.zzabo ^ -1);
        this.zzafy.zzabo = this.zzafy.zzadq ^ this.zzafy.zzabo;
        // zzaba and zzadn receive the same product. zzadn is held until it helps rebuild zzacc
        // near the end, while zzaba is reworked straight away.
        this.zzafy.zzadq = this.zzafy.zzado & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaba = this.zzafy.zzaah & this.zzafy.zzadq;
        this.zzafy.zzadn = this.zzafy.zzaah & this.zzafy.zzadq;
        this.zzafy.zzacp = this.zzafy.zzadq ^ this.zzafy.zzacp;
        this.zzafy.zzacp &= this.zzafy.zzacc ^ -1;
        // zzyn | (zzado & ~zzyn) equals zzyn | zzado; for example, zzyn = 0b1010 and zzado =
        // 0b0110 give 0b1110. The next two lines then store the same AND with zzaah into zzadd and
        // zzadq.
        this.zzafy.zzadq = this.zzafy.zzyn | this.zzafy.zzadq;
        this.zzafy.zzadd = this.zzafy.zzaah & this.zzafy.zzadq;
        this.zzafy.zzadq = this.zzafy.zzaah & this.zzafy.zzadq;
        this.zzafy.zzadq = this.zzafy.zzyn ^ this.zzafy.zzadq;
        this.zzafy.zzace = this.zzafy.zzadq ^ this.zzafy.zzace;
        // zzadq is reused as zzyn & ~zzado. Removing it from zzyn gives zzyn & zzado for zzaak,
        // and zzaah & ~zzadq is computed into both zzabp and zzaev.
        this.zzafy.zzadq = this.zzafy.zzyn & (this.zzafy.zzado ^ -1);
        this.zzafy.zzaba = this.zzafy.zzadq ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzacc & this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzyn ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzzz & this.zzafy.zzaba;
        this.zzafy.zzabp = this.zzafy.zzaah & (this.zzafy.zzadq ^ -1);
        this.zzafy.zzyq = this.zzafy.zzadq & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzaak = this.zzafy.zzyn & (this.zzafy.zzadq ^ -1);
        this.zzafy.zzaew = this.zzafy.zzaah & (this.zzafy.zzaak ^ -1);
        // zzaah & ~zzadq has no bits in common with zzadq, so XORing zzadq back in acts as an OR
        // and zzaev becomes zzaah | zzadq. The same pattern right after makes zzaex equal to zzaev
        // | zzacc before it is masked by zzzz.
        this.zzafy.zzaev = this.zzafy.zzaah & (this.zzafy.zzadq ^ -1);
        this.zzafy.zzaev ^= this.zzafy.zzadq;
        this.zzafy.zzaex = this.zzafy.zzacc & (this.zzafy.zzaev ^ -1);
        this.zzafy.zzaex = this.zzafy.zzaev ^ this.zzafy.zzaex;
        this.zzafy.zzaex = this.zzafy.zzzz & this.zzafy.zzaex;
        this.zzafy.zzyq = this.zzafy.zzaev ^ this.zzafy.zzyq;
        this.zzafy.zzaax = this.zzafy.zzadq ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzzz & (this.zzafy.zzaax ^ -1);
        this.zzafy.zzaax = this.zzafy.zzyq ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzaap & (this.zzafy.zzaax ^ -1);
        // zzyq is reused as zzado | zzyn. zzadq is ORed from it with zzacc before zzyq is
        // narrowed, so the order of these two steps matters.
        this.zzafy.zzyq = this.zzafy.zzado | this.zzafy.zzyn;
        this.zzafy.zzadq = this.zzafy.zzyq | this.zzafy.zzacc;
        this.zzafy.zzyq = this.zzafy.zzaah & (this.zzafy.zzyq ^ -1);
        this.zzafy.zzyq = this.zzafy.zzado ^ this.zzafy.zzyq;
        this.zzafy.zzaev = this.zzafy.zzyq & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzaev = this.zzafy.zzado ^ this.zzafy.zzaev;
        this.zzafy.zzaev = this.zzafy.zzzz & (this.zzafy.zzaev ^ -1);
        // zzaak's earlier value, zzyn & zzado, is consumed here. zzaey is then read into the new
        // zzaak before zzacc is ORed into zzaey.
        this.zzafy.zzaey = this.zzafy.zzaah & this.zzafy.zzyn;
        this.zzafy.zzaey = this.zzafy.zzaak ^ this.zzafy.zzaey;
        this.zzafy.zzaak = this.zzafy.zzaey ^ this.zzafy.zzacc;
        this.zzafy.zzaey = this.zzafy.zzaey | this.zzafy.zzacc;
        this.zzafy.zzaez = this.zzafy.zzaah & this.zzafy.zzyn;
        this.zzafy.zzaez = this.zzafy.zzado ^ this.zzafy.zzaez;
        this.zzafy.zzadq = this.zzafy.zzaez ^ this.zzafy.zzadq;
        this.zzafy.zzadq = this.zzafy.zzzz & (this.zzafy.zzadq ^ -1);
        // zzaar reads the old zzadz before the field is reused for zzado ^ zzyn. That value stays
        // in zzadz through the zzaah update further down.
        this.zzafy.zzaar = this.zzafy.zzaar & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaar = this.zzafy.zzadz ^ this.zzafy.zzaar;
        this.zzafy.zzadz = this.zzafy.zzado ^ this.zzafy.zzyn;
        this.zzafy.zzaez = this.zzafy.zzaah & (this.zzafy.zzadz ^ -1);
        this.zzafy.zzaez &= this.zzafy.zzacc;
        this.zzafy.zzaez = this.zzafy.zzyn ^ this.zzafy.zzaez;
        this.zzafy.zzaez = this.zzafy.zzzz & (this.zzafy.zzaez ^ -1);
        this.zzafy.zzaez = this.zzafy.zzaak ^ this.zzafy.zzaez;
        this.zzafy.zzaak = this.zzafy.zzadz & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzaak = this.zzafy.zzyq ^ this.zzafy.zzaak;
        this.zzafy.zzaak &= this.zzafy.zzzz;
        this.zzafy.zzaak = this.zzafy.zzaas ^ this.zzafy.zzaak;
        this.zzafy.zzaak = this.zzafy.zzaap & (this.zzafy.zzaak ^ -1);
        this.zzafy.zzaew = this.zzafy.zzadz ^ this.zzafy.zzaew;
        this.zzafy.zzaey = this.zzafy.zzaew ^ this.zzafy.zzaey;
        this.zzafy.zzaba = this.zzafy.zzaey ^ this.zzafy.zzaba;
        this.zzafy.zzabp = this.zzafy.zzadz ^ this.zzafy.zzabp;
        // This stage ends by folding into zzzu. The following block combines the new zzzu with the
        // zzadc products prepared earlier, by ORing or masking with zzzu and in many cases then
        // masking with zzadm.
        this.zzafy.zzadq = this.zzafy.zzabp ^ this.zzafy.zzadq;
        this.zzafy.zzadq &= this.zzafy.zzaap;
        this.zzafy.zzadq = this.zzafy.zzaez ^ this.zzafy.zzadq;
        this.zzafy.zzzu = this.zzafy.zzadq ^ this.zzafy.zzzu;
        this.zzafy.zzacu = this.zzafy.zzzu | this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzada ^ this.zzafy.zzacu;
        this.zzafy.zzacu &= this.zzafy.zzadm;
        this.zzafy.zzacb = this.zzafy.zzzu | this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzabu ^ this.zzafy.zzacb;
        this.zzafy.zzabu = this.zzafy.zzzu | this.zzafy.zzael;
        this.zzafy.zzabu = this.zzafy.zzzj ^ this.zzafy.zzabu;
        this.zzafy.zzabu = this.zzafy.zzadm & (this.zzafy.zzabu ^ -1);
        this.zzafy.zzadi = this.zzafy.zzzu | this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzabn ^ this.zzafy.zzadi;
        this.zzafy.zzacg = this.zzafy.zzzu | this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzada ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzadm & (this.zzafy.zzacg ^ -1);
        this.zzafy.zzacg = this.zzafy.zzadi ^ this.zzafy.zzacg;
        this.zzafy.zzadi = this.zzafy.zzadt & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzadi = this.zzafy.zzabg ^ this.zzafy.zzadi;
        this.zzafy.zzabu = this.zzafy.zzadi ^ this.zzafy.zzabu;
        this.zzafy.zzadh = this.zzafy.zzadh & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzadh = this.zzafy.zzzc ^ this.zzafy.zzadh;
        this.zzafy.zzadh |= this.zzafy.zzadc;
        // zzzu | zzzc is formed here, and again into zzacd and zzabt further on after this copy
        // has been consumed.
        this.zzafy.zzadi = this.zzafy.zzzu | this.zzafy.zzzc;
        this.zzafy.zzadi = this.zzafy.zzze ^ this.zzafy.zzadi;
        this.zzafy.zzadi &= this.zzafy.zzadc;
        this.zzafy.zzabn = this.zzafy.zzzu | this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzabt ^ this.zzafy.zzabn;
        this.zzafy.zzabn &= this.zzafy.zzadm;
        this.zzafy.zzabt = this.zzafy.zzact & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzabt = this.zzafy.zzzc ^ this.zzafy.zzabt;
        this.zzafy.zzaea = this.zzafy.zzzu | this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzael ^ this.zzafy.zzaea;
        // zzacz is mixed with zzyv, which has held zzadc & zzzc since the zzadc block, and the
        // result is narrowed to the zzyw bits it does not cover.
        this.zzafy.zzacz = this.zzafy.zzzu | this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzze ^ this.zzafy.zzacz;
        this.zzafy.zzyv = this.zzafy.zzacz ^ this.zzafy.zzyv;
        this.zzafy.zzyv = this.zzafy.zzyw & (this.zzafy.zzyv ^ -1);
        // zzael must be mixed into zzabe and into zzzm before the following line replaces it.
        // zzabe and zzzm carry values set in the zzadc block.
        this.zzafy.zzael = this.zzafy.zzzu | this.zzafy.zzadu;
        this.zzafy.zzael = this.zzafy.zzaej ^ this.zzafy.zzael;
        this.zzafy.zzabe = this.zzafy.zzael ^ this.zzafy.zzabe;
        this.zzafy.zzabe = this.zzafy.zzyw & (this.zzafy.zzabe ^ -1);
        this.zzafy.zzzm ^= this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzacd ^ this.zzafy.zzzu;
        this.zzafy.zzael = this.zzafy.zzadm & (this.zzafy.zzael ^ -1);
        this.zzafy.zzael = this.zzafy.zzacd ^ this.zzafy.zzael;
        this.zzafy.zzacd = this.zzafy.zzzu | this.zzafy.zzzc;
        this.zzafy.zzacd = this.zzafy.zzyo ^ this.zzafy.zzacd;
        this.zzafy.zzaej = this.zzafy.zzacd & (this.zzafy.zzadc ^ -1);
        this.zzafy.zzaej ^= this.zzafy.zzyo;
        this.zzafy.zzaej = this.zzafy.zzyw & this.zzafy.zzaej;
        // zzadh and zzabe end up as the AND and the OR of the same value with zzade, in that
        // order. Swapping those two steps would feed the OR into the AND.
        this.zzafy.zzadh ^= this.zzafy.zzacd;
        this.zzafy.zzabe = this.zzafy.zzadh ^ this.zzafy.zzabe;
        this.zzafy.zzadh = this.zzafy.zzabe & this.zzafy.zzade;
        this.zzafy.zzabe |= this.zzafy.zzade;
        this.zzafy.zzaca = this.zzafy.zzaca & this.zzafy.zzzu;
        this.zzafy.zzaca = this.zzafy.zzadm & (this.zzafy.zzaca ^ -1);
        this.zzafy.zzaca = this.zzafy.zzacb ^ this.zzafy.zzaca;
        this.zzafy.zzact = this.zzafy.zzact & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzact = this.zzafy.zzadu ^ this.zzafy.zzact;
        this.zzafy.zzact |= this.zzafy.zzadc;
        this.zzafy.zzact = this.zzafy.zzabt ^ this.zzafy.zzact;
        // The same AND/OR split is applied to zzyv and zzade: zzact gets the OR before zzyv is
        // narrowed to the AND.
        this.zzafy.zzyv = this.zzafy.zzact ^ this.zzafy.zzyv;
        this.zzafy.zzact = this.zzafy.zzade | this.zzafy.zzyv;
        this.zzafy.zzyv &= this.zzafy.zzade;
        // zzzu | zzzc is formed again, and XORing zzzc back out leaves zzzu & ~zzzc. For example,
        // zzzu = 0b1100 and zzzc = 0b1010 give 0b1110 ^ 0b1010 = 0b0100.
        this.zzafy.zzabt = this.zzafy.zzzu | this.zzafy.zzzc;
        this.zzafy.zzabt = this.zzafy.zzzc ^ this.zzafy.zzabt;
        // zzzc is replaced here, after every line that reads its incoming value.
        this.zzafy.zzzc = this.zzafy.zzabt | this.zzafy.zzadc;
        this.zzafy.zzzc = this.zzafy.zzacz ^ this.zzafy.zzzc;
        this.zzafy.zzaej = this.zzafy.zzzc ^ this.zzafy.zzaej;
        this.zzafy.zzadh = this.zzafy.zzaej ^ this.zzafy.zzadh;
        // zzaal and zzaav absorb paired results. Both share the zzaej term and differ in whether
        // zzade was applied by AND or by OR.
        this.zzafy.zzaal = this.zzafy.zzadh ^ this.zzafy.zzaal;
        this.zzafy.zzabe = this.zzafy.zzaej ^ this.zzafy.zzabe;
        this.zzafy.zzaav = this.zzafy.zzabe ^ this.zzafy.zzaav;
        this.zzafy.zzadi = this.zzafy.zzabt ^ this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzyw & (this.zzafy.zzadi ^ -1);
        this.zzafy.zzadi = this.zzafy.zzzm ^ this.zzafy.zzadi;
        this.zzafy.zzact = this.zzafy.zzadi ^ this.zzafy.zzact;
        // zzabh absorbs the zzact result. zzyv is then mixed with zzadi and zzaah, and this zzyv
        // is one of the two inputs of the zzaep block further down.
        this.zzafy.zzabh = this.zzafy.zzact ^ this.zzafy.zzabh;
        this.zzafy.zzyv = this.zzafy.zzadi ^ this.zzafy.zzyv;
        this.zzafy.zzyv ^= this.zzafy.zzaah;
        this.zzafy.zzaay = this.zzafy.zzzu & (this.zzafy.zzaay ^ -1);
        this.zzafy.zzaay = this.zzafy.zzadt ^ this.zzafy.zzaay;
        this.zzafy.zzacu = this.zzafy.zzaay ^ this.zzafy.zzacu;
        this.zzafy.zzacx = this.zzafy.zzacx & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzacx = this.zzafy.zzacy ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzadm & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzadt = this.zzafy.zzzu | this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzaao ^ this.zzafy.zzadt;
        this.zzafy.zzabn = this.zzafy.zzadt ^ this.zzafy.zzabn;
        this.zzafy.zzaec = this.zzafy.zzaec & (this.zzafy.zzzu ^ -1);
        this.zzafy.zzaec = this.zzafy.zzadm & (this.zzafy.zzaec ^ -1);
        this.zzafy.zzaec = this.zzafy.zzaea ^ this.zzafy.zzaec;
        // Cascade: zzadz enters zzadd, then zzacp, zzaev, zzaak, zzacl and zzabd in turn, and each
        // keeps its own earlier contents under the XOR. The lines that follow build many terms
        // from the new zzacl with zzyu, zzzs, zzym, zzzk and zzadp.
        this.zzafy.zzadd = this.zzafy.zzadz ^ this.zzafy.zzadd;
        this.zzafy.zzacp = this.zzafy.zzadd ^ this.zzafy.zzacp;
        this.zzafy.zzaev = this.zzafy.zzacp ^ this.zzafy.zzaev;
        this.zzafy.zzaak = this.zzafy.zzaev ^ this.zzafy.zzaak;
        this.zzafy.zzacl = this.zzafy.zzaak ^ this.zzafy.zzacl;
        this.zzafy.zzabd = this.zzafy.zzacl ^ this.zzafy.zzabd;
        this.zzafy.zzabd &= this.zzafy.zzym ^ -1;
        // With the next line this gives zzyu | zzacl, because zzyu & ~zzacl shares no bits with
        // zzacl. For example, zzyu = 0b0110 and zzacl = 0b0011 give 0b0100 ^ 0b0011 = 0b0111.
        this.zzafy.zzaak = this.zzafy.zzyu & (this.zzafy.zzacl ^ -1);
        this.zzafy.zzaak ^= this.zzafy.zzacl;
        this.zzafy.zzaak = this.zzafy.zzzk & this.zzafy.zzaak;
        this.zzafy.zzaev = this.zzafy.zzyu & (this.zzafy.zzacl ^ -1);
        this.zzafy.zzacp = this.zzafy.zzzs ^ this.zzafy.zzacl;
        this.zzafy.zzadd = this.zzafy.zzyu & (this.zzafy.zzacp ^ -1);
        this.zzafy.zzaea = this.zzafy.zzyu & this.zzafy.zzacl;
        this.zzafy.zzadt = this.zzafy.zzzk & (this.zzafy.zzacl ^ -1);
        // zzacy holds zzzs | zzacl for several lines. Removing zzacl from it later leaves zzzs &
        // ~zzacl.
        this.zzafy.zzacy = this.zzafy.zzzs | this.zzafy.zzacl;
        this.zzafy.zzabd = this.zzafy.zzacy ^ this.zzafy.zzabd;
        this.zzafy.zzabd = this.zzafy.zzzk & this.zzafy.zzabd;
        this.zzafy.zzaay = this.zzafy.zzacy & (this.zzafy.zzym ^ -1);
        this.zzafy.zzadi = this.zzafy.zzacy ^ this.zzafy.zzyu;
        this.zzafy.zzact = this.zzafy.zzyu & this.zzafy.zzacy;
        this.zzafy.zzadd = this.zzafy.zzacy ^ this.zzafy.zzadd;
        this.zzafy.zzadd = this.zzafy.zzym & (this.zzafy.zzadd ^ -1);
        // zzzm starts equal to zzact, since both are zzyu & zzacy, and then goes its own way.
        this.zzafy.zzzm = this.zzafy.zzyu & this.zzafy.zzacy;
        this.zzafy.zzzm = this.zzafy.zzacl ^ this.zzafy.zzzm;
        this.zzafy.zzzm = this.zzafy.zzym | this.zzafy.zzzm;
        this.zzafy.zzzm = this.zzafy.zzadi ^ this.zzafy.zzzm;
        this.zzafy.zzadi = this.zzafy.zzyu & (this.zzafy.zzacy ^ -1);
        this.zzafy.zzadi &= this.zzafy.zzym ^ -1;
        this.zzafy.zzacy = this.zzafy.zzacy & (this.zzafy.zzacl ^ -1);
        this.zzafy.zzaev = this.zzafy.zzacy ^ this.zzafy.zzaev;
        this.zzafy.zzabt = this.zzafy.zzym | this.zzafy.zzaev;
        this.zzafy.zzaab = this.zzafy.zzaev ^ this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzzk & this.zzafy.zzaab;
        // zzaev is reused as zzacl & zzzs and is read in that form down to the zzaea update. Only
        // after that is zzyu XORed into it.
        this.zzafy.zzaev = this.zzafy.zzacl & this.zzafy.zzzs;
        this.zzafy.zzaem = this.zzafy.zzaev ^ this.zzafy.zzaem;
        this.zzafy.zzaem &= this.zzafy.zzym ^ -1;
        this.zzafy.zzaem = this.zzafy.zzacy ^ this.zzafy.zzaem;
        this.zzafy.zzact = this.zzafy.zzaev ^ this.zzafy.zzact;
        this.zzafy.zzacy = this.zzafy.zzym | this.zzafy.zzact;
        this.zzafy.zzabc = this.zzafy.zzaev ^ this.zzafy.zzabc;
        // zzabe, zzaem and the masked zzabc all start as zzabc & ~zzym, since zzabc and zzym do
        // not change between those lines.
        this.zzafy.zzabe = this.zzafy.zzabc & (this.zzafy.zzym ^ -1);
        this.zzafy.zzaej = this.zzafy.zzym | this.zzafy.zzabc;
        this.zzafy.zzaej = this.zzafy.zzzk & (this.zzafy.zzaej ^ -1);
        this.zzafy.zzaej = this.zzafy.zzaem ^ this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzadp & (this.zzafy.zzaej ^ -1);
        this.zzafy.zzaem = this.zzafy.zzabc & (this.zzafy.zzym ^ -1);
        this.zzafy.zzaem = this.zzafy.zzaev ^ this.zzafy.zzaem;
        this.zzafy.zzabc &= this.zzafy.zzym ^ -1;
        this.zzafy.zzabc = this.zzafy.zzact ^ this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzzk & this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzadd ^ this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzadp & (this.zzafy.zzabc ^ -1);
        // zzaev ^ (zzyu & zzaev) removes the shared bits, so it equals zzaev & ~zzyu.
        this.zzafy.zzadd = this.zzafy.zzyu & this.zzafy.zzaev;
        this.zzafy.zzadd = this.zzafy.zzaev ^ this.zzafy.zzadd;
        this.zzafy.zzaea = this.zzafy.zzaev ^ this.zzafy.zzaea;
        this.zzafy.zzabt = this.zzafy.zzaea ^ this.zzafy.zzabt;
        this.zzafy.zzadt = this.zzafy.zzabt ^ this.zzafy.zzadt;
        this.zzafy.zzabc = this.zzafy.zzadt ^ this.zzafy.zzabc;
        // zzzx is folded here. Earlier reads of zzzx in this method, such as the zzzx terms in the
        // zzadr and zzabn chains, saw its incoming value; the zzyr and zzaaf products below see
        // this one.
        this.zzafy.zzzx = this.zzafy.zzabc ^ this.zzafy.zzzx;
        this.zzafy.zzaev = this.zzafy.zzaev ^ this.zzafy.zzyu;
        this.zzafy.zzabe = this.zzafy.zzaev ^ this.zzafy.zzabe;
        this.zzafy.zzabe = this.zzafy.zzzk & (this.zzafy.zzabe ^ -1);
        this.zzafy.zzabe = this.zzafy.zzzm ^ this.zzafy.zzabe;
        this.zzafy.zzzm = this.zzafy.zzaev & (this.zzafy.zzym ^ -1);
        this.zzafy.zzzm = this.zzafy.zzadd ^ this.zzafy.zzzm;
        this.zzafy.zzzm = this.zzafy.zzzk & this.zzafy.zzzm;
        this.zzafy.zzzm = this.zzafy.zzaem ^ this.zzafy.zzzm;
        this.zzafy.zzzm = this.zzafy.zzadp & (this.zzafy.zzzm ^ -1);
        this.zzafy.zzzm = this.zzafy.zzabe ^ this.zzafy.zzzm;
        // zzado is updated here. Lines above read its incoming value, while the zzaep block and
        // the zzacv products further down read this one.
        this.zzafy.zzado = this.zzafy.zzzm ^ this.zzafy.zzado;
        this.zzafy.zzaay = this.zzafy.zzaev ^ this.zzafy.zzaay;
        this.zzafy.zzabd = this.zzafy.zzaay ^ this.zzafy.zzabd;
        this.zzafy.zzaej = this.zzafy.zzabd ^ this.zzafy.zzaej;
        this.zzafy.zzaad = this.zzafy.zzaej ^ this.zzafy.zzaad;
        // zzaej is reused as zzacl & ~zzzs. zzabd reads zzyu & zzaej before zzaej is narrowed to
        // that same AND.
        this.zzafy.zzaej = this.zzafy.zzacl & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzabd = this.zzafy.zzyu & this.zzafy.zzaej;
        this.zzafy.zzabd = this.zzafy.zzzs ^ this.zzafy.zzabd;
        this.zzafy.zzadi = this.zzafy.zzabd ^ this.zzafy.zzadi;
        this.zzafy.zzaab = this.zzafy.zzadi ^ this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzadp & this.zzafy.zzaab;
        this.zzafy.zzaej = this.zzafy.zzyu & this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzacp ^ this.zzafy.zzaej;
        this.zzafy.zzacy = this.zzafy.zzaej ^ this.zzafy.zzacy;
        this.zzafy.zzaak = this.zzafy.zzacy ^ this.zzafy.zzaak;
        this.zzafy.zzaab = this.zzafy.zzaak ^ this.zzafy.zzaab;
        // zzzr absorbs the result and is held until it is ORed with zzaaj and later combined with
        // zzyp.
        this.zzafy.zzzr = this.zzafy.zzaab ^ this.zzafy.zzzr;
        // zzaah is updated here, after all reads of its incoming value in the zzyn stage. It takes
        // in zzado ^ zzyn, still held in zzadz, and zzacc, and the result ends in zzyy.
        this.zzafy.zzaah = this.zzafy.zzadz ^ this.zzafy.zzaah;
        this.zzafy.zzaah ^= this.zzafy.zzacc;
        this.zzafy.zzaex = this.zzafy.zzaah ^ this.zzafy.zzaex;
        this.zzafy.zzaax = this.zzafy.zzaex ^ this.zzafy.zzaax;
        this.zzafy.zzyy = this.zzafy.zzaax ^ this.zzafy.zzyy;
        // zzacn reads the new zzyy. This value is held until it is combined into zzacs in the zzzw
        // block.
        this.zzafy.zzacn = this.zzafy.zzacn & (this.zzafy.zzyy ^ -1);
        this.zzafy.zzacn = this.zzafy.zzaao ^ this.zzafy.zzacn;
        // zzaax is reused. This part mixes zzyn into fields such as zzabl, zzaeo, zzaar, zzaeb and
        // zzacq, each masked or ORed with zzyn and with zzaei or zzadj, and collects the result in
        // zzaaa.
        this.zzafy.zzaax = this.zzafy.zzyn | this.zzafy.zzabl;
        this.zzafy.zzaax = this.zzafy.zzadk ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzaei & (this.zzafy.zzaax ^ -1);
        this.zzafy.zzaax = this.zzafy.zzzb ^ this.zzafy.zzaax;
        this.zzafy.zzaax &= this.zzafy.zzadj ^ -1;
        // zzabl is rebuilt from its old value only after the OR above has read it. The new zzabl
        // waits until it is mixed into zzabr.
        this.zzafy.zzabl = this.zzafy.zzyn & (this.zzafy.zzabl ^ -1);
        this.zzafy.zzaeo = this.zzafy.zzaeo & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaeo = this.zzafy.zzaei & (this.zzafy.zzaeo ^ -1);
        this.zzafy.zzaeo = this.zzafy.zzaar ^ this.zzafy.zzaeo;
        this.zzafy.zzaar = this.zzafy.zzyn & (this.zzafy.zzaek ^ -1);
        this.zzafy.zzaar = this.zzafy.zzadw ^ this.zzafy.zzaar;
        this.zzafy.zzaar = this.zzafy.zzaei & (this.zzafy.zzaar ^ -1);
        this.zzafy.zzaet = this.zzafy.zzaet & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaeb = this.zzafy.zzaet ^ this.zzafy.zzaeb;
        this.zzafy.zzaeb |= this.zzafy.zzadj;
        this.zzafy.zzacq = this.zzafy.zzyn | this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzabx ^ this.zzafy.zzacq;
        this.zzafy.zzads = this.zzafy.zzacq ^ this.zzafy.zzads;
        this.zzafy.zzaax = this.zzafy.zzads ^ this.zzafy.zzaax;
        this.zzafy.zzaaa = this.zzafy.zzaax ^ this.zzafy.zzaaa;
        // The products of zzzk, zzyo and zzaai held since that block are masked by the new zzaaa
        // here and collected in zzyr, zzzf and zzaaf. zzyr is written only in this part, so every
        // earlier read of it in the method saw its incoming value.
        this.zzafy.zzadg = this.zzafy.zzadg & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzadg = this.zzafy.zzadr ^ this.zzafy.zzadg;
        this.zzafy.zzadg |= this.zzafy.zzade;
        this.zzafy.zzaeh = this.zzafy.zzaeh & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzadv ^ this.zzafy.zzaeh;
        this.zzafy.zzaag = this.zzafy.zzaaa | this.zzafy.zzaag;
        this.zzafy.zzaag = this.zzafy.zzabf ^ this.zzafy.zzaag;
        this.zzafy.zzadg = this.zzafy.zzaag ^ this.zzafy.zzadg;
        this.zzafy.zzyr = this.zzafy.zzadg ^ this.zzafy.zzyr;
        this.zzafy.zzadg = this.zzafy.zzyr | this.zzafy.zzzx;
        // (zzyr | zzzx) without zzzx's bits is zzyr & ~zzzx, so zzaag and zzabf are equal.
        // Likewise zzadr and zzaax both equal zzzx & ~zzyr. With zzyr = 0b1100 and zzzx = 0b1010:
        // zzadg = 0b1110, zzaag = 0b0100, zzadv = 0b1000 and zzadr = 0b0010.
        this.zzafy.zzaag = this.zzafy.zzadg & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabf = this.zzafy.zzyr & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzadv = this.zzafy.zzyr & this.zzafy.zzzx;
        this.zzafy.zzadr = this.zzafy.zzzx & (this.zzafy.zzadv ^ -1);
        this.zzafy.zzaax = this.zzafy.zzzx & (this.zzafy.zzyr ^ -1);
        this.zzafy.zzads = this.zzafy.zzyr ^ this.zzafy.zzzx;
        // zzabi ^ (zzaaa | zzabi) equals zzaaa & ~zzabi. For example, zzaaa = 0b0110 and zzabi =
        // 0b0011 give 0b0111 ^ 0b0011 = 0b0100.
        this.zzafy.zzacq = this.zzafy.zzaaa | this.zzafy.zzabi;
        this.zzafy.zzacq = this.zzafy.zzabi ^ this.zzafy.zzacq;
        this.zzafy.zzacq |= this.zzafy.zzade;
        this.zzafy.zzacq = this.zzafy.zzaeh ^ this.zzafy.zzacq;
        this.zzafy.zzzf = this.zzafy.zzacq ^ this.zzafy.zzzf;
        this.zzafy.zzacw = this.zzafy.zzacw & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzacw = this.zzafy.zzaaq ^ this.zzafy.zzacw;
        this.zzafy.zzacw |= this.zzafy.zzade;
        this.zzafy.zzabj = this.zzafy.zzaaa | this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzacs ^ this.zzafy.zzabj;
        this.zzafy.zzaep = this.zzafy.zzaaa | this.zzafy.zzaep;
        this.zzafy.zzaep = this.zzafy.zzaer ^ this.zzafy.zzaep;
        this.zzafy.zzaep &= this.zzafy.zzade ^ -1;
        this.zzafy.zzaep = this.zzafy.zzabj ^ this.zzafy.zzaep;
        // zzaep, finished here, and the zzyv set after the zzabh update are the two inputs that
        // the next lines and the long zzaep block combine with zzado and zzacs.
        this.zzafy.zzaep ^= this.zzafy.zzaap;
        this.zzafy.zzabj = this.zzafy.zzaep & this.zzafy.zzyv;
        this.zzafy.zzaer = this.zzafy.zzyv ^ this.zzafy.zzaep;
        this.zzafy.zzaer = this.zzafy.zzado & (this.zzafy.zzaer ^ -1);
        this.zzafy.zzabb = this.zzafy.zzabb & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzabb = this.zzafy.zzack ^ this.zzafy.zzabb;
        this.zzafy.zzacw = this.zzafy.zzabb ^ this.zzafy.zzacw;
        this.zzafy.zzaaf = this.zzafy.zzacw ^ this.zzafy.zzaaf;
        // zzacw and zzabb start as zzaaf & ~zzzx. XORing zzzx back into zzabb, which shares no
        // bits with it, yields zzaaf | zzzx.
        this.zzafy.zzacw = this.zzafy.zzaaf & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabb = this.zzafy.zzaaf & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabb = this.zzafy.zzzx ^ this.zzafy.zzabb;
        this.zzafy.zzack = this.zzafy.zzaaf & this.zzafy.zzzx;
        // This chain ends in zzzw. The lines after it derive many of their terms from zzzw with
        // zzzo, zzaam, zzaae, zzadm, zzaao and zzyy.
        this.zzafy.zzaen = this.zzafy.zzyn | this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzaek ^ this.zzafy.zzaen;
        this.zzafy.zzzt = this.zzafy.zzaen ^ this.zzafy.zzzt;
        this.zzafy.zzaeb = this.zzafy.zzzt ^ this.zzafy.zzaeb;
        this.zzafy.zzzw = this.zzafy.zzaeb ^ this.zzafy.zzzw;
        this.zzafy.zzaeb = this.zzafy.zzzo & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzaeb = this.zzafy.zzaam | this.zzafy.zzaeb;
        this.zzafy.zzzt = this.zzafy.zzzo & this.zzafy.zzzw;
        this.zzafy.zzadl = this.zzafy.zzzw ^ this.zzafy.zzadl;
        this.zzafy.zzadl = this.zzafy.zzaam & this.zzafy.zzadl;
        this.zzafy.zzaen = this.zzafy.zzzw ^ this.zzafy.zzadm;
        this.zzafy.zzaen = this.zzafy.zzaen ^ this.zzafy.zzyy;
        // zzacs must read zzaek before zzadm is XORed into it. zzaaq then becomes zzzw | zzadm by
        // the same no-overlap XOR pattern.
        this.zzafy.zzaek = this.zzafy.zzaao ^ this.zzafy.zzzw;
        this.zzafy.zzacs = this.zzafy.zzadm & (this.zzafy.zzaek ^ -1);
        this.zzafy.zzaek ^= this.zzafy.zzadm;
        this.zzafy.zzaaq = this.zzafy.zzadm & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzaaq = this.zzafy.zzzw ^ this.zzafy.zzaaq;
        this.zzafy.zzacq = this.zzafy.zzyy & this.zzafy.zzzw;
        // zzabi and zzaet start equal, as the bits of zzzo outside zzaae | zzzw.
        this.zzafy.zzaeh = this.zzafy.zzaae | this.zzafy.zzzw;
        this.zzafy.zzabi = this.zzafy.zzzo & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzaet = this.zzafy.zzzo & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzadw = this.zzafy.zzadm & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzzb = this.zzafy.zzaao & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzadk = this.zzafy.zzadm & this.zzafy.zzzb;
        this.zzafy.zzadk = this.zzafy.zzyy | this.zzafy.zzadk;
        this.zzafy.zzaex = this.zzafy.zzadm & (this.zzafy.zzzb ^ -1);
        // With the line below, zzaah becomes zzzb & ~zzadm by cancelling the overlap. Later, zzzw
        // | zzzb equals zzzw | zzaao, since zzzb is zzaao without zzzw's bits.
        this.zzafy.zzaah = this.zzafy.zzadm & this.zzafy.zzzb;
        this.zzafy.zzaah = this.zzafy.zzzb ^ this.zzafy.zzaah;
        this.zzafy.zzaah = this.zzafy.zzyy & this.zzafy.zzaah;
        this.zzafy.zzaah = this.zzafy.zzzo | this.zzafy.zzaah;
        this.zzafy.zzzb = this.zzafy.zzzw | this.zzafy.zzzb;
        this.zzafy.zzadz = this.zzafy.zzzb ^ this.zzafy.zzadm;
        this.zzafy.zzadz = this.zzafy.zzyy & this.zzafy.zzadz;
        this.zzafy.zzacs = this.zzafy.zzzb ^ this.zzafy.zzacs;
        this.zzafy.zzzb = this.zzafy.zzzo & this.zzafy.zzzw;
        this.zzafy.zzzb = this.zzafy.zzaeh ^ this.zzafy.zzzb;
        this.zzafy.zzaab = this.zzafy.zzaae & this.zzafy.zzzw;
        this.zzafy.zzaab = this.zzafy.zzzo & this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzzw ^ this.zzafy.zzaab;
        // zzaej takes the zzaam bits outside zzacy before zzaam is ORed into zzacy; both come from
        // the same value.
        this.zzafy.zzaak = this.zzafy.zzaae ^ this.zzafy.zzzw;
        this.zzafy.zzacy = this.zzafy.zzzo & this.zzafy.zzaak;
        this.zzafy.zzacy = this.zzafy.zzzw ^ this.zzafy.zzacy;
        this.zzafy.zzaej = this.zzafy.zzaam & (this.zzafy.zzacy ^ -1);
        this.zzafy.zzacy = this.zzafy.zzaam | this.zzafy.zzacy;
        // zzadi and the masked zzacp start equal, both being zzacp without zzaam's bits.
        this.zzafy.zzacp = this.zzafy.zzzo & (this.zzafy.zzaak ^ -1);
        this.zzafy.zzadi = this.zzafy.zzacp & (this.zzafy.zzaam ^ -1);
        this.zzafy.zzacp &= this.zzafy.zzaam ^ -1;
        this.zzafy.zzacp = this.zzafy.zzaab ^ this.zzafy.zzacp;
        // zzaab is reused as zzaae & ~zzzw, so zzzw | zzaab equals zzzw | zzaae. Further down,
        // zzzb and the new zzaab both start as zzzo & ~zzaab; the second reads zzaab just before
        // overwriting it.
        this.zzafy.zzaab = this.zzafy.zzaae & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzabd = this.zzafy.zzzw | this.zzafy.zzaab;
        this.zzafy.zzaay = this.zzafy.zzzo & this.zzafy.zzabd;
        this.zzafy.zzach = this.zzafy.zzabd ^ this.zzafy.zzach;
        this.zzafy.zzabd = this.zzafy.zzzo & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzabd = this.zzafy.zzaak ^ this.zzafy.zzabd;
        this.zzafy.zzaaz = this.zzafy.zzaab ^ this.zzafy.zzaaz;
        this.zzafy.zzaak = this.zzafy.zzaaz & (this.zzafy.zzaam ^ -1);
        this.zzafy.zzaak = this.zzafy.zzabd ^ this.zzafy.zzaak;
        this.zzafy.zzaaz ^= this.zzafy.zzaam;
        this.zzafy.zzaet = this.zzafy.zzaab ^ this.zzafy.zzaet;
        this.zzafy.zzabd = this.zzafy.zzaet & (this.zzafy.zzaam ^ -1);
        this.zzafy.zzabd = this.zzafy.zzzb ^ this.zzafy.zzabd;
        this.zzafy.zzaet &= this.zzafy.zzaam ^ -1;
        this.zzafy.zzzb = this.zzafy.zzzo & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzaab = this.zzafy.zzzo & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzaab = this.zzafy.zzaeh ^ this.zzafy.zzaab;
        this.zzafy.zzaab |= this.zzafy.zzaam;
        this.zzafy.zzaab = this.zzafy.zzach ^ this.zzafy.zzaab;
        // zzaeh is zzzw without zzaae, so zzzw without zzaeh's bits equals zzzw & zzaae. For
        // example, zzzw = 0b1100 and zzaae = 0b1010 give zzaeh = 0b0100 and zzaev = 0b1000.
        this.zzafy.zzaeh = this.zzafy.zzzw & (this.zzafy.zzaae ^ -1);
        this.zzafy.zzaev = this.zzafy.zzzw & (this.zzafy.zzaeh ^ -1);
        // No line since the start of the method writes zzaeq, so it still holds zzzo & zzaae from
        // there. It now absorbs zzzw & zzaae and feeds zzaeg and zzaeb.
        this.zzafy.zzaeq = this.zzafy.zzaev ^ this.zzafy.zzaeq;
        this.zzafy.zzaeg = this.zzafy.zzaeq ^ this.zzafy.zzaeg;
        this.zzafy.zzaeb = this.zzafy.zzaeq ^ this.zzafy.zzaeb;
        this.zzafy.zzacy = this.zzafy.zzaev ^ this.zzafy.zzacy;
        this.zzafy.zzzt = this.zzafy.zzaev ^ this.zzafy.zzzt;
        this.zzafy.zzaej = this.zzafy.zzzt ^ this.zzafy.zzaej;
        this.zzafy.zzzt = this.zzafy.zzaam | this.zzafy.zzzt;
        this.zzafy.zzaay = this.zzafy.zzaeh ^ this.zzafy.zzaay;
        this.zzafy.zzadi = this.zzafy.zzaay ^ this.zzafy.zzadi;
        this.zzafy.zzaay = this.zzafy.zzzo & this.zzafy.zzaeh;
        this.zzafy.zzaay &= this.zzafy.zzaam ^ -1;
        this.zzafy.zzaay = this.zzafy.zzabi ^ this.zzafy.zzaay;
        this.zzafy.zzzb = this.zzafy.zzaeh ^ this.zzafy.zzzb;
        this.zzafy.zzaet = this.zzafy.zzzb ^ this.zzafy.zzaet;
        this.zzafy.zzadl = this.zzafy.zzzb ^ this.zzafy.zzadl;
        // zzzw ^ (zzzo & ~zzzw) equals zzzw | zzzo. The next line keeps the zzaam bits outside
        // that value, and zzach is then mixed in.
        this.zzafy.zzzb = this.zzafy.zzzo & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzzb = this.zzafy.zzzw ^ this.zzafy.zzzb;
        this.zzafy.zzzb = this.zzafy.zzaam & (this.zzafy.zzzb ^ -1);
        this.zzafy.zzzb = this.zzafy.zzach ^ this.zzafy.zzzb;
        // zzach holds zzaao & zzzw for zzaeh and zzacf. After zzaex reads it, the field is reused
        // as zzzw | zzaao.
        this.zzafy.zzach = this.zzafy.zzaao & this.zzafy.zzzw;
        this.zzafy.zzaeh = this.zzafy.zzadm & this.zzafy.zzach;
        this.zzafy.zzacf = this.zzafy.zzach ^ this.zzafy.zzacf;
        this.zzafy.zzacf &= this.zzafy.zzyy ^ -1;
        this.zzafy.zzacf = this.zzafy.zzacs ^ this.zzafy.zzacf;
        this.zzafy.zzacf &= this.zzafy.zzzo ^ -1;
        this.zzafy.zzaex = this.zzafy.zzach ^ this.zzafy.zzaex;
        this.zzafy.zzaex &= this.zzafy.zzzo ^ -1;
        this.zzafy.zzach = this.zzafy.zzzw | this.zzafy.zzaao;
        this.zzafy.zzadw = this.zzafy.zzach ^ this.zzafy.zzadw;
        this.zzafy.zzadw |= this.zzafy.zzyy;
        this.zzafy.zzadw = this.zzafy.zzaaq ^ this.zzafy.zzadw;
        this.zzafy.zzacs = this.zzafy.zzach | this.zzafy.zzzo;
        this.zzafy.zzacs = this.zzafy.zzaeh ^ this.zzafy.zzacs;
        this.zzafy.zzacs &= this.zzafy.zzzg ^ -1;
        // zzaeh is reused as zzzw & ~zzaao. The zzabi, zzadz and zzacs steps read it in that form
        // before it is narrowed with zzadm.
        this.zzafy.zzaeh = this.zzafy.zzzw & (this.zzafy.zzaao ^ -1);
        this.zzafy.zzabi = this.zzafy.zzadm & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzabi = this.zzafy.zzach ^ this.zzafy.zzabi;
        this.zzafy.zzaex = this.zzafy.zzabi ^ this.zzafy.zzaex;
        this.zzafy.zzaex |= this.zzafy.zzzg;
        this.zzafy.zzadz = this.zzafy.zzabi ^ this.zzafy.zzadz;
        this.zzafy.zzaah = this.zzafy.zzadz ^ this.zzafy.zzaah;
        this.zzafy.zzadz = this.zzafy.zzadm & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzabi = this.zzafy.zzyy & (this.zzafy.zzadz ^ -1);
        this.zzafy.zzabi = this.zzafy.zzaaq ^ this.zzafy.zzabi;
        this.zzafy.zzabi &= this.zzafy.zzzo ^ -1;
        this.zzafy.zzadz &= this.zzafy.zzyy ^ -1;
        this.zzafy.zzadz = this.zzafy.zzaek ^ this.zzafy.zzadz;
        this.zzafy.zzabi = this.zzafy.zzadz ^ this.zzafy.zzabi;
        this.zzafy.zzacs = this.zzafy.zzabi ^ this.zzafy.zzacs;
        // zzzn absorbs the completed zzacs. zzacs is then rebuilt as the mask used throughout the
        // zzaep block.
        this.zzafy.zzzn = this.zzafy.zzacs ^ this.zzafy.zzzn;
        this.zzafy.zzacs = this.zzafy.zzadm & this.zzafy.zzaeh;
        this.zzafy.zzacs |= this.zzafy.zzzo;
        this.zzafy.zzacs = this.zzafy.zzacn ^ this.zzafy.zzacs;
        this.zzafy.zzacs |= this.zzafy.zzzg;
        this.zzafy.zzaeh = this.zzafy.zzadm & this.zzafy.zzaeh;
        this.zzafy.zzaeh = this.zzafy.zzaao ^ this.zzafy.zzaeh;
        this.zzafy.zzacn = this.zzafy.zzyy & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzacn = this.zzafy.zzaao ^ this.zzafy.zzacn;
        this.zzafy.zzacn |= this.zzafy.zzzo;
        this.zzafy.zzacn = this.zzafy.zzaen ^ this.zzafy.zzacn;
        this.zzafy.zzacs = this.zzafy.zzacn ^ this.zzafy.zzacs;
        // zzacc's incoming value is mixed in here. zzacc is not rewritten until after the zzacv
        // products, so this still reads the value from before the call.
        this.zzafy.zzacs ^= this.zzafy.zzacc;
        this.zzafy.zzacq = this.zzafy.zzaeh ^ this.zzafy.zzacq;
        this.zzafy.zzacq &= this.zzafy.zzzo ^ -1;
        this.zzafy.zzacq = this.zzafy.zzadw ^ this.zzafy.zzacq;
        this.zzafy.zzacq |= this.zzafy.zzzg;
        this.zzafy.zzacq = this.zzafy.zzaah ^ this.zzafy.zzacq;
        // zzaan absorbs the zzacq chain. zzacq is then reused as zzaaf without zzaan's bits, ORed
        // with the zzaav set earlier alongside zzaal.
        this.zzafy.zzaan = this.zzafy.zzacq ^ this.zzafy.zzaan;
        this.zzafy.zzacq = this.zzafy.zzaaf & (this.zzafy.zzaan ^ -1);
        this.zzafy.zzacq |= this.zzafy.zzaav;
        this.zzafy.zzaah = this.zzafy.zzadm & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzaah = this.zzafy.zzaao ^ this.zzafy.zzaah;
        this.zzafy.zzadk = this.zzafy.zzaah ^ this.zzafy.zzadk;
        this.zzafy.zzacf = this.zzafy.zzadk ^ this.zzafy.zzacf;
        this.zzafy.zzaex = this.zzafy.zzacf ^ this.zzafy.zzaex;
        // zzaaj absorbs this chain and, together with zzyp and zzzr, drives the products that
        // follow the zzyp update.
        this.zzafy.zzaaj = this.zzafy.zzaex ^ this.zzafy.zzaaj;
        this.zzafy.zzaex = this.zzafy.zzzr | this.zzafy.zzaaj;
        // zzabx reads its old value before it is rebuilt. The resulting chain is collected in
        // zzzi, which then masks the zzaed and zzadp terms built from zzzq.
        this.zzafy.zzabx = this.zzafy.zzyn & (this.zzafy.zzabx ^ -1);
        this.zzafy.zzaar = this.zzafy.zzabx ^ this.zzafy.zzaar;
        this.zzafy.zzaar |= this.zzafy.zzadj;
        this.zzafy.zzaar = this.zzafy.zzaeo ^ this.zzafy.zzaar;
        this.zzafy.zzzi = this.zzafy.zzaar ^ this.zzafy.zzzi;
        this.zzafy.zzacj = this.zzafy.zzzi & (this.zzafy.zzacj ^ -1);
        this.zzafy.zzacj = this.zzafy.zzyl ^ this.zzafy.zzacj;
        this.zzafy.zzadf = this.zzafy.zzzi & this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzaaw ^ this.zzafy.zzadf;
        this.zzafy.zzabm = this.zzafy.zzzi & (this.zzafy.zzabm ^ -1);
        this.zzafy.zzabm = this.zzafy.zzzl ^ this.zzafy.zzabm;
        this.zzafy.zzabm |= this.zzafy.zzym;
        this.zzafy.zzabm = this.zzafy.zzadf ^ this.zzafy.zzabm;
        // zzabv absorbs the zzabm chain. Its only earlier read, in the zzacr masking at the start,
        // saw the incoming value.
        this.zzafy.zzabv = this.zzafy.zzabm ^ this.zzafy.zzabv;
        this.zzafy.zzyx = this.zzafy.zzzi & this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzadx ^ this.zzafy.zzyx;
        this.zzafy.zzyx &= this.zzafy.zzym ^ -1;
        this.zzafy.zzacm = this.zzafy.zzzi & this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzacr ^ this.zzafy.zzacm;
        this.zzafy.zzacm |= this.zzafy.zzym;
        this.zzafy.zzacr = this.zzafy.zzzi & (this.zzafy.zzabk ^ -1);
        this.zzafy.zzacr = this.zzafy.zzabk ^ this.zzafy.zzacr;
        this.zzafy.zzacr &= this.zzafy.zzym ^ -1;
        this.zzafy.zzacr = this.zzafy.zzacj ^ this.zzafy.zzacr;
        // zzyz absorbs the zzacr chain. zzacr is then reused as zzyz without zzzx's bits, and
        // zzacj as zzads ^ zzyz.
        this.zzafy.zzyz = this.zzafy.zzacr ^ this.zzafy.zzyz;
        this.zzafy.zzacr = this.zzafy.zzyz & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzacj = this.zzafy.zzads ^ this.zzafy.zzyz;
        this.zzafy.zzaby = this.zzafy.zzzi & this.zzafy.zzaby;
        this.zzafy.zzabz = this.zzafy.zzzi & (this.zzafy.zzabz ^ -1);
        this.zzafy.zzabz = this.zzafy.zzabw ^ this.zzafy.zzabz;
        this.zzafy.zzacm = this.zzafy.zzabz ^ this.zzafy.zzacm;
        this.zzafy.zzzd = this.zzafy.zzacm ^ this.zzafy.zzzd;
        this.zzafy.zzaef = this.zzafy.zzzi & (this.zzafy.zzaef ^ -1);
        this.zzafy.zzaef = this.zzafy.zzaee ^ this.zzafy.zzaef;
        this.zzafy.zzyx = this.zzafy.zzaef ^ this.zzafy.zzyx;
        // zzzv is folded here and split against zzzn, zzzf and zzaal. zzaef, zzabw and zzadf all
        // receive zzzf | zzzv, and zzadx becomes zzzv & zzzn because zzabk is zzzv without zzzn.
        this.zzafy.zzzv = this.zzafy.zzyx ^ this.zzafy.zzzv;
        this.zzafy.zzyx = this.zzafy.zzzn ^ this.zzafy.zzzv;
        this.zzafy.zzaef = this.zzafy.zzzf | this.zzafy.zzzv;
        this.zzafy.zzaee = this.zzafy.zzzv & (this.zzafy.zzzf ^ -1);
        this.zzafy.zzacm = this.zzafy.zzzn & this.zzafy.zzzv;
        this.zzafy.zzabz = this.zzafy.zzaal & this.zzafy.zzacm;
        this.zzafy.zzabw = this.zzafy.zzzf | this.zzafy.zzzv;
        this.zzafy.zzabk = this.zzafy.zzzv & (this.zzafy.zzzn ^ -1);
        this.zzafy.zzadx = this.zzafy.zzzv & (this.zzafy.zzabk ^ -1);
        this.zzafy.zzabm = this.zzafy.zzaal & this.zzafy.zzzv;
        this.zzafy.zzadf = this.zzafy.zzzf | this.zzafy.zzzv;
        // zzzv | (zzzn & ~zzzv) equals zzzv | zzzn, so zzyl ends equal to zzzl. For example, zzzn
        // = 0b0110 and zzzv = 0b0011 give zzaaw = 0b0100 and zzyl = 0b0111.
        this.zzafy.zzzl = this.zzafy.zzzn | this.zzafy.zzzv;
        this.zzafy.zzaaw = this.zzafy.zzzn & (this.zzafy.zzzv ^ -1);
        this.zzafy.zzyl = this.zzafy.zzzv | this.zzafy.zzaaw;
        // zzabr reads its old value before it is rebuilt. It combines zzabl and zzabo from the
        // zzyn stage and is folded into zzaac.
        this.zzafy.zzabr = this.zzafy.zzyn & (this.zzafy.zzabr ^ -1);
        this.zzafy.zzabr = this.zzafy.zzabr & this.zzafy.zzaei;
        this.zzafy.zzabr = this.zzafy.zzabl ^ this.zzafy.zzabr;
        this.zzafy.zzabr |= this.zzafy.zzadj;
        this.zzafy.zzabr = this.zzafy.zzabo ^ this.zzafy.zzabr;
        this.zzafy.zzaac = this.zzafy.zzabr ^ this.zzafy.zzaac;
        // zzacx and zzaca still carry the values set in the zzzu block. The new zzaac decides
        // which bits of zzacx survive, and the result is mixed with zzyn.
        this.zzafy.zzacx = this.zzafy.zzaac & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzacx = this.zzafy.zzaca ^ this.zzafy.zzacx;
        this.zzafy.zzacx ^= this.zzafy.zzyn;
        // From here the block works on zzaep, zzyv, zzacx and zzado, masked by zzacs. None of
        // these inputs is written inside the block, so products repeated here hold equal values.
        this.zzafy.zzaca = this.zzafy.zzacx | this.zzafy.zzyv;
        this.zzafy.zzabr = this.zzafy.zzaep & (this.zzafy.zzaca ^ -1);
        this.zzafy.zzabo = this.zzafy.zzaca & (this.zzafy.zzado ^ -1);
        this.zzafy.zzabl = this.zzafy.zzaca ^ this.zzafy.zzaep;
        this.zzafy.zzabl &= this.zzafy.zzado;
        this.zzafy.zzaar = this.zzafy.zzaep & this.zzafy.zzaca;
        this.zzafy.zzaar = this.zzafy.zzado & (this.zzafy.zzaar ^ -1);
        this.zzafy.zzaar ^= this.zzafy.zzaep;
        // zzabx and zzacf both start as zzaep & ~zzaeo. zzaeo is later reused as zzaep & ~zzaca,
        // the same value zzabr started from.
        this.zzafy.zzaeo = this.zzafy.zzaca & (this.zzafy.zzyv ^ -1);
        this.zzafy.zzabx = this.zzafy.zzaep & (this.zzafy.zzaeo ^ -1);
        this.zzafy.zzabx = this.zzafy.zzacx ^ this.zzafy.zzabx;
        this.zzafy.zzabx &= this.zzafy.zzado;
        this.zzafy.zzacf = this.zzafy.zzaep & (this.zzafy.zzaeo ^ -1);
        this.zzafy.zzabr = this.zzafy.zzaeo ^ this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzado & (this.zzafy.zzabr ^ -1);
        this.zzafy.zzaeo = this.zzafy.zzaep & (this.zzafy.zzaca ^ -1);
        this.zzafy.zzadk = this.zzafy.zzaep & this.zzafy.zzacx;
        this.zzafy.zzadk = this.zzafy.zzaca ^ this.zzafy.zzadk;
        this.zzafy.zzaca = this.zzafy.zzyv & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzaah = this.zzafy.zzaep & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzaah = this.zzafy.zzyv ^ this.zzafy.zzaah;
        this.zzafy.zzaah = this.zzafy.zzado & (this.zzafy.zzaah ^ -1);
        this.zzafy.zzadw = this.zzafy.zzacx & this.zzafy.zzado;
        // zzaeh holds zzacx & zzyv, so zzaen = zzyv & ~zzaeh equals zzyv & ~zzacx.
        this.zzafy.zzaeh = this.zzafy.zzacx & this.zzafy.zzyv;
        this.zzafy.zzacn = this.zzafy.zzaep & this.zzafy.zzaeh;
        this.zzafy.zzacn = this.zzafy.zzado & (this.zzafy.zzacn ^ -1);
        this.zzafy.zzaen = this.zzafy.zzyv & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzabi = this.zzafy.zzado & (this.zzafy.zzaen ^ -1);
        this.zzafy.zzabi = this.zzafy.zzadk ^ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzacs & (this.zzafy.zzabi ^ -1);
        this.zzafy.zzaeo = this.zzafy.zzaen ^ this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzado | this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzaep ^ this.zzafy.zzaeo;
        this.zzafy.zzabi = this.zzafy.zzaeo ^ this.zzafy.zzabi;
        this.zzafy.zzaeo = this.zzafy.zzaeh ^ this.zzafy.zzaep;
        this.zzafy.zzaen = this.zzafy.zzaeo & this.zzafy.zzado;
        this.zzafy.zzaen = this.zzafy.zzyv ^ this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzacs & this.zzafy.zzaen;
        this.zzafy.zzabo = this.zzafy.zzaeo ^ this.zzafy.zzabo;
        this.zzafy.zzacf = this.zzafy.zzaeh ^ this.zzafy.zzacf;
        this.zzafy.zzaer = this.zzafy.zzacf ^ this.zzafy.zzaer;
        this.zzafy.zzacf = this.zzafy.zzaep & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzabl = this.zzafy.zzacf ^ this.zzafy.zzabl;
        this.zzafy.zzabl = this.zzafy.zzacs & (this.zzafy.zzabl ^ -1);
        this.zzafy.zzabl = this.zzafy.zzaar ^ this.zzafy.zzabl;
        // zzaen must read zzaar before zzaar is replaced by the zzacs bits outside it.
        this.zzafy.zzaar = this.zzafy.zzaep & this.zzafy.zzacx;
        this.zzafy.zzaar &= this.zzafy.zzado;
        this.zzafy.zzaen = this.zzafy.zzaar ^ this.zzafy.zzaen;
        this.zzafy.zzaar = this.zzafy.zzacs & (this.zzafy.zzaar ^ -1);
        this.zzafy.zzacf = this.zzafy.zzacx & (this.zzafy.zzyv ^ -1);
        this.zzafy.zzaah = this.zzafy.zzacf ^ this.zzafy.zzaah;
        this.zzafy.zzaah = this.zzafy.zzacs & this.zzafy.zzaah;
        this.zzafy.zzaah = this.zzafy.zzaer ^ this.zzafy.zzaah;
        this.zzafy.zzacf = this.zzafy.zzaep & this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzaeh ^ this.zzafy.zzacf;
        this.zzafy.zzaer = this.zzafy.zzado | this.zzafy.zzacf;
        this.zzafy.zzaer = this.zzafy.zzacs & (this.zzafy.zzaer ^ -1);
        this.zzafy.zzaer = this.zzafy.zzabo ^ this.zzafy.zzaer;
        this.zzafy.zzadw = this.zzafy.zzacf ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzacs & (this.zzafy.zzadw ^ -1);
        // zzacf is reused as zzacx ^ zzyv. zzacn reads it through zzaep before zzacf is masked, so
        // zzacn and the final zzacf use the same XOR.
        this.zzafy.zzacf = this.zzafy.zzacx ^ this.zzafy.zzyv;
        this.zzafy.zzabj = this.zzafy.zzacf ^ this.zzafy.zzabj;
        this.zzafy.zzacn = this.zzafy.zzabj ^ this.zzafy.zzacn;
        this.zzafy.zzaar = this.zzafy.zzacn ^ this.zzafy.zzaar;
        this.zzafy.zzacn = this.zzafy.zzaep & this.zzafy.zzacf;
        this.zzafy.zzacn = this.zzafy.zzaeh ^ this.zzafy.zzacn;
        this.zzafy.zzabx = this.zzafy.zzacn ^ this.zzafy.zzabx;
        this.zzafy.zzabx ^= this.zzafy.zzacs;
        this.zzafy.zzacf = this.zzafy.zzaep & (this.zzafy.zzacf ^ -1);
        this.zzafy.zzacf = this.zzafy.zzaca ^ this.zzafy.zzacf;
        this.zzafy.zzabr = this.zzafy.zzacf ^ this.zzafy.zzabr;
        this.zzafy.zzadw = this.zzafy.zzabr ^ this.zzafy.zzadw;
        // zzacg and zzacu still hold values set in the zzzu block. The new zzaac selects bits of
        // zzacg, and the result is folded into zzyp.
        this.zzafy.zzacg = this.zzafy.zzacg & this.zzafy.zzaac;
        this.zzafy.zzacg = this.zzafy.zzacu ^ this.zzafy.zzacg;
        this.zzafy.zzyp = this.zzafy.zzacg ^ this.zzafy.zzyp;
        // zzyp, zzzr and zzaaj are not written between here and the zzzh update, so any product of
        // them formed in this range gives the same result wherever it is recomputed. zzacg, zzabj
        // and zzaeq each start as zzyp & ~zzzr at different points.
        this.zzafy.zzacg = this.zzafy.zzyp & (this.zzafy.zzzr ^ -1);
        this.zzafy.zzacu = this.zzafy.zzzr | this.zzafy.zzyp;
        // zzacf and zzaca receive the same OR. XORing zzabr back out of zzaca leaves zzzr &
        // ~zzabr.
        this.zzafy.zzabr = this.zzafy.zzyp ^ this.zzafy.zzaaj;
        this.zzafy.zzacf = this.zzafy.zzzr | this.zzafy.zzabr;
        this.zzafy.zzaca = this.zzafy.zzzr | this.zzafy.zzabr;
        this.zzafy.zzaca = this.zzafy.zzabr ^ this.zzafy.zzaca;
        this.zzafy.zzacn = this.zzafy.zzabr ^ this.zzafy.zzzr;
        this.zzafy.zzacg = this.zzafy.zzabr ^ this.zzafy.zzacg;
        this.zzafy.zzabr = this.zzafy.zzaaj & (this.zzafy.zzyp ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzabr & (this.zzafy.zzzr ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzabr ^ this.zzafy.zzaeh;
        this.zzafy.zzabj = this.zzafy.zzyp & (this.zzafy.zzaaj ^ -1);
        this.zzafy.zzabo = this.zzafy.zzabj & (this.zzafy.zzzr ^ -1);
        // zzaeo is zzyp & zzaaj, so zzaaj without zzaeo is zzaaj & ~zzyp. zzzr | zzadk is formed
        // three times, into zzadz, zzaek and zzaaq, and each copy is then mixed with a different
        // term.
        this.zzafy.zzaeo = this.zzafy.zzyp & this.zzafy.zzaaj;
        this.zzafy.zzadk = this.zzafy.zzaaj & (this.zzafy.zzaeo ^ -1);
        this.zzafy.zzadz = this.zzafy.zzzr | this.zzafy.zzadk;
        this.zzafy.zzadz = this.zzafy.zzaeo ^ this.zzafy.zzadz;
        this.zzafy.zzaek = this.zzafy.zzzr | this.zzafy.zzadk;
        this.zzafy.zzaek = this.zzafy.zzadk ^ this.zzafy.zzaek;
        this.zzafy.zzaaq = this.zzafy.zzzr | this.zzafy.zzadk;
        this.zzafy.zzaaq = this.zzafy.zzyp ^ this.zzafy.zzaaq;
        this.zzafy.zzach = this.zzafy.zzaeo ^ this.zzafy.zzzr;
        this.zzafy.zzaev = this.zzafy.zzaeo & (this.zzafy.zzzr ^ -1);
        // zzaeq is reused as zzaaj | zzyp now that its earlier value has been read. zzaeq ^ (zzzr
        // | zzaeq) equals zzzr & ~zzaeq; for example, zzaeq = 0b0110 and zzzr = 0b1100 give 0b1110
        // ^ 0b0110 = 0b1000.
        this.zzafy.zzaeq = this.zzafy.zzaaj | this.zzafy.zzyp;
        this.zzafy.zzzm = this.zzafy.zzaeq & (this.zzafy.zzzr ^ -1);
        this.zzafy.zzzm = this.zzafy.zzadk ^ this.zzafy.zzzm;
        this.zzafy.zzadk = this.zzafy.zzzr | this.zzafy.zzaeq;
        this.zzafy.zzadk = this.zzafy.zzaeq ^ this.zzafy.zzadk;
        this.zzafy.zzabe = this.zzafy.zzaeq & (this.zzafy.zzzr ^ -1);
        this.zzafy.zzabe = this.zzafy.zzaeo ^ this.zzafy.zzabe;
        this.zzafy.zzaex = this.zzafy.zzaeq ^ this.zzafy.zzaex;
        this.zzafy.zzaem = this.zzafy.zzaeq & (this.zzafy.zzaaj ^ -1);
        this.zzafy.zzadd = this.zzafy.zzzr | this.zzafy.zzaem;
        this.zzafy.zzadd = this.zzafy.zzaaj ^ this.zzafy.zzadd;
        this.zzafy.zzaem = this.zzafy.zzzr | this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzabj ^ this.zzafy.zzaem;
        this.zzafy.zzacf = this.zzafy.zzaeq ^ this.zzafy.zzacf;
        this.zzafy.zzabj = this.zzafy.zzyp & (this.zzafy.zzzr ^ -1);
        this.zzafy.zzabj = this.zzafy.zzaeq ^ this.zzafy.zzabj;
        this.zzafy.zzaeq = this.zzafy.zzyp & (this.zzafy.zzzr ^ -1);
        this.zzafy.zzaeq = this.zzafy.zzabr ^ this.zzafy.zzaeq;
        // zzzh is folded a second time. The zzzh products near the top read the value it received
        // there, not this one.
        this.zzafy.zzael = this.zzafy.zzaac & this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzaec ^ this.zzafy.zzael;
        this.zzafy.zzzh = this.zzafy.zzael ^ this.zzafy.zzzh;
        // zzacv absorbs the zzabn chain. Its only earlier read, at the start, saw the incoming
        // value.
        this.zzafy.zzabn = this.zzafy.zzaac & (this.zzafy.zzabn ^ -1);
        this.zzafy.zzabn = this.zzafy.zzabu ^ this.zzafy.zzabn;
        this.zzafy.zzacv = this.zzafy.zzabn ^ this.zzafy.zzacv;
        // Removing zzacv's bits outside zzado from zzacv leaves the overlap, so zzabu and zzael
        // both end up as zzacv & zzado. zzabr and zzabc both equal zzado | zzacv.
        this.zzafy.zzabn = this.zzafy.zzacv & (this.zzafy.zzado ^ -1);
        this.zzafy.zzabu = this.zzafy.zzacv & (this.zzafy.zzabn ^ -1);
        this.zzafy.zzael = this.zzafy.zzacv & this.zzafy.zzado;
        this.zzafy.zzaec = this.zzafy.zzado & (this.zzafy.zzacv ^ -1);
        this.zzafy.zzabr = this.zzafy.zzaec | this.zzafy.zzacv;
        this.zzafy.zzabc = this.zzafy.zzado | this.zzafy.zzacv;
        this.zzafy.zzadt = this.zzafy.zzabv & this.zzafy.zzacv;
        // zzacc is written for the first time here, so every earlier read, including the zzacs
        // mixing, saw its incoming value. The chain uses zzadn, zzace and zzaba from the zzyn
        // stage and the incoming zzaap, and ends in zzyk.
        this.zzafy.zzacc = this.zzafy.zzyn & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzacc = this.zzafy.zzadn ^ this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzzz & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzacc = this.zzafy.zzace ^ this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzaap & this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzaba ^ this.zzafy.zzacc;
        this.zzafy.zzyk = this.zzafy.zzacc ^ this.zzafy.zzyk;
        // The new zzyk is ORed into, or masks, values left in zzabd, zzaay, zzadi, zzaab and zzacy
        // by the zzzw block. Part of this group's result is folded into zzadb.
        this.zzafy.zzabd = this.zzafy.zzyk | this.zzafy.zzabd;
        this.zzafy.zzabd = this.zzafy.zzaaz ^ this.zzafy.zzabd;
        this.zzafy.zzaay = this.zzafy.zzyk | this.zzafy.zzaay;
        this.zzafy.zzaay = this.zzafy.zzaeb ^ this.zzafy.zzaay;
        this.zzafy.zzadi = this.zzafy.zzadi & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzadi = this.zzafy.zzaeg ^ this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzadi & this.zzafy.zzaau;
        this.zzafy.zzaab = this.zzafy.zzyk | this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzaet ^ this.zzafy.zzaab;
        this.zzafy.zzadi = this.zzafy.zzaab ^ this.zzafy.zzadi;
        this.zzafy.zzadb = this.zzafy.zzadi ^ this.zzafy.zzadb;
        // zzadi is reused as zzyk & ~zzzq, so zzzq | zzadi equals zzzq | zzyk. zzaet and zzaeb
        // start as the same AND with zzza, and XORing zzadi back into zzaeb then leaves zzadi &
        // ~zzza.
        this.zzafy.zzadi = this.zzafy.zzyk & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzaab = this.zzafy.zzzq | this.zzafy.zzadi;
        this.zzafy.zzaab = this.zzafy.zzza & this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzyk ^ this.zzafy.zzaab;
        this.zzafy.zzaci = this.zzafy.zzaab ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzzi & this.zzafy.zzaci;
        this.zzafy.zzaet = this.zzafy.zzza & this.zzafy.zzadi;
        this.zzafy.zzaeg = this.zzafy.zzys & (this.zzafy.zzadi ^ -1);
        this.zzafy.zzaeb = this.zzafy.zzza & this.zzafy.zzadi;
        this.zzafy.zzaeb = this.zzafy.zzadi ^ this.zzafy.zzaeb;
        this.zzafy.zzacy = this.zzafy.zzacy & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzacy = this.zzafy.zzaes ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzaau & (this.zzafy.zzacy ^ -1);
        // zzaes holds zzyk | zzzq and is read twice before zzza is XORed into it. It then becomes
        // the bits of zzys outside it.
        this.zzafy.zzaes = this.zzafy.zzyk | this.zzafy.zzzq;
        this.zzafy.zzadi = this.zzafy.zzza & (this.zzafy.zzaes ^ -1);
        this.zzafy.zzaeu = this.zzafy.zzadi ^ this.zzafy.zzaeu;
        this.zzafy.zzaby = this.zzafy.zzaeu ^ this.zzafy.zzaby;
        this.zzafy.zzaby = this.zzafy.zzaau & (this.zzafy.zzaby ^ -1);
        this.zzafy.zzady = this.zzafy.zzaes ^ this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzys & (this.zzafy.zzady ^ -1);
        this.zzafy.zzaes ^= this.zzafy.zzza;
        this.zzafy.zzaes = this.zzafy.zzys & (this.zzafy.zzaes ^ -1);
        // zzaeu is zzzq without zzyk, so zzzq & ~zzaeu equals zzzq & zzyk. For example, zzzq =
        // 0b1100 and zzyk = 0b1010 give zzaeu = 0b0100 and zzaaz = 0b1000. zzacc reads zzaeu
        // before zzza is XORed into it.
        this.zzafy.zzaeu = this.zzafy.zzzq & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzaaz = this.zzafy.zzzq & (this.zzafy.zzaeu ^ -1);
        this.zzafy.zzabs = this.zzafy.zzaaz ^ this.zzafy.zzabs;
        this.zzafy.zzacc = this.zzafy.zzza & this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzaeu ^ this.zzafy.zzza;
        this.zzafy.zzaba = this.zzafy.zzaeu & (this.zzafy.zzys ^ -1);
        this.zzafy.zzaba = this.zzafy.zzzi & (this.zzafy.zzaba ^ -1);
        // zzaeg reads zzaeu before the next line masks it by the complement of zzys.
        this.zzafy.zzaeg = this.zzafy.zzaeu ^ this.zzafy.zzaeg;
        this.zzafy.zzaeu = this.zzafy.zzaeu & (this.zzafy.zzys ^ -1);
        this.zzafy.zzaeu = this.zzafy.zzadi ^ this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzzi & this.zzafy.zzaeu;
        // This is the first write to zzaap in the method. (zzza & zzyk) ^ zzyk equals zzyk &
        // ~zzza.
        this.zzafy.zzaap = this.zzafy.zzza & this.zzafy.zzyk;
        this.zzafy.zzaap ^= this.zzafy.zzyk;
        this.zzafy.zzace = this.zzafy.zzyk ^ this.zzafy.zzzq;
        // zzadn is rebuilt from zzace ^ zzza masked by zzys, and at the end from the zzaab
        // computed a little earlier from zzyk, zzzq and zzza. No line in between rewrites zzaab.
        this.zzafy.zzadn = this.zzafy.zzace ^ this.zzafy.zzza;
        this.zzafy.zzadn &= this.zzafy.zzys;
        this.zzafy.zzadn = this.zzafy.zzaab ^ this.zzafy.zzadn;
    }
}
