/*
 * Advances a large set of integer state words held on a zzan instance through one fixed,
 * branch-free sequence of AND, OR, XOR and AND-NOT assignments. zzan$zzl is a zzan$zza whose zzc
 * call never touches its byte arrays; it reads and rewrites many fields reached through the zzafy
 * reference, so the call's only effect is the new contents of that shared object. Some fields
 * serve as scratch slots that are overwritten several times, and others are folded into by XOR.
 * Because of that, each line depends on the exact values left by the lines above it, and the
 * statement order is part of the result. No shifts or arithmetic appear, so each bit position of
 * every result depends only on the same bit position of the words it reads.
 */
package com.google.android.gms.internal;

/**
 * Fits a routine that works only on the enclosing zzan's fields to the zzan$zza callback shape. An
 * instance carries no state of its own beyond the reference given to the constructor, so two
 * zzan$zzl objects built on the same zzan act on exactly the same words.
 */
final class zzan$zzl implements zzan$zza {
    /**
     * Set once in the constructor and never reassigned. Every read and write in zzc goes through
     * it, so the updates land on the zzan object and stay visible to any other code holding that
     * object.
     */
    final zzan zzafy;

    /**
     * No null check is done here; with a null outer the constructor succeeds and the first field
     * access in zzc throws NullPointerException.
     */
    zzan$zzl(zzan outer) {
        this.zzafy = outer;
    }

    // Mixes the bitsliced state words held by the outer instance; the arrays are not read.
    @Override
    public final void zzc(byte[] input, byte[] output) {
        // Nothing is returned and neither array is dereferenced, so null arguments pass without an
        // exception. The first term is built in zzabp over three steps and then folded into zzzp.
        // With 4-bit values zzabn=0110, zzabp=0011, zzaes=1110 and zzadu=0001, the XOR gives 0101,
        // masking zzaes with its complement gives 1110&1010=1010, and XOR with zzadu gives 1011.
        this.zzafy.zzabp = this.zzafy.zzabn ^ this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzaes & ~this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzadu ^ this.zzafy.zzabp;
        // Folding by XOR keeps the old zzzp and flips only the positions where the term has ones,
        // so with the 1011 term from the example above a zzzp of 0101 becomes 1110. This is the
        // only write to zzzp in the method, and every later read sees this updated word.
        this.zzafy.zzzp = this.zzafy.zzabp ^ this.zzafy.zzzp;
        // zzabp now holds zzyz OR the new zzzp and is not written again until it is XORed with
        // zzafg much further down, where it feeds zzabn. Any new write to zzabp in between would
        // change that later result.
        this.zzafy.zzabp = this.zzafy.zzyz | this.zzafy.zzzp;
        // zzadu can be reused because its entry value has already gone into the term folded into
        // zzzp. This OR of zzaav and zzzp feeds zzaeh and zzafg before zzadu is rebuilt from zzabn
        // and zzzx&zzzp.
        this.zzafy.zzadu = this.zzafy.zzaav | this.zzafy.zzzp;
        // zzabn here is zzzp AND zzaav. It is read by zzzc and by the rebuilt zzadu before it is
        // overwritten with zzzp AND zzyz, so each read takes whichever assignment came last above
        // it.
        this.zzafy.zzabn = this.zzafy.zzzp & this.zzafy.zzaav;
        // zzzc ends up as zzzx AND zzzp AND zzaav. It stays untouched until it is masked by zzaan
        // and XORed with zzaag much later, so this product has to survive the many steps in
        // between.
        this.zzafy.zzzc = this.zzafy.zzzx & this.zzafy.zzabn;
        this.zzafy.zzaej = this.zzafy.zzaav ^ this.zzafy.zzzp;
        this.zzafy.zzaeh = this.zzafy.zzzx & ~this.zzafy.zzaej;
        // zzaeh becomes zzadu XOR (zzzx AND NOT zzaej), using the OR-based zzadu from just above.
        // It is read twice much later, once after zzadu has been masked by zzaan and once with the
        // updated zzafh, so it must not be overwritten in between.
        this.zzafy.zzaeh = this.zzafy.zzadu ^ this.zzafy.zzaeh;
        this.zzafy.zzaag = this.zzafy.zzzx & this.zzafy.zzaej;
        this.zzafy.zzaag = this.zzafy.zzaej ^ this.zzafy.zzaag;
        this.zzafy.zzaeo = this.zzafy.zzzx & ~this.zzafy.zzaej;
        // zzacb keeps zzaej XOR zzzx until the zzaan-dependent steps use it both as an XOR operand
        // and, complemented, as a mask.
        this.zzafy.zzacb = this.zzafy.zzaej ^ this.zzafy.zzzx;
        // zzaaq holds zzzx AND NOT zzzp and is next read when it is masked by the complement of
        // zzaan, which happens only after zzaan is updated.
        this.zzafy.zzaaq = this.zzafy.zzzx & ~this.zzafy.zzzp;
        this.zzafy.zzafg = this.zzafy.zzzx & this.zzafy.zzzp;
        this.zzafy.zzafg = this.zzafy.zzadu ^ this.zzafy.zzafg;
        this.zzafy.zzadu = this.zzafy.zzzx & this.zzafy.zzzp;
        this.zzafy.zzadu = this.zzafy.zzabn ^ this.zzafy.zzadu;
        // zzabn is rebuilt here as zzzp AND zzyz. Its next use is as a complemented mask on the
        // freshly updated zzyr.
        this.zzafy.zzabn = this.zzafy.zzzp & this.zzafy.zzyz;
        this.zzafy.zzafh = this.zzafy.zzaav & ~this.zzafy.zzzp;
        this.zzafy.zzafi = this.zzafy.zzzx & ~this.zzafy.zzafh;
        // Because zzafh is zzaav AND NOT zzzp, ORing it with zzzp reduces to zzaav OR zzzp. With
        // zzaav=1010 and zzzp=0110, zzafh is 1000 and zzafj is 1110.
        this.zzafy.zzafj = this.zzafy.zzafh | this.zzafy.zzzp;
        this.zzafy.zzafk = this.zzafy.zzzx & this.zzafy.zzafj;
        this.zzafy.zzafk = this.zzafy.zzafh ^ this.zzafy.zzafk;
        // zzaeb's incoming value is flipped by zzafj here. The result is then read in several
        // zzaan-dependent steps, so it has to be folded before those run.
        this.zzafy.zzaeb = this.zzafy.zzafj ^ this.zzafy.zzaeb;
        this.zzafy.zzafj = this.zzafy.zzzx & this.zzafy.zzafj;
        this.zzafy.zzafj = this.zzafy.zzaej ^ this.zzafy.zzafj;
        // zzafh is reused as zzzx AND NOT (zzaav AND NOT zzzp). It is next combined with zzaan,
        // which also needs the updated zzaan.
        this.zzafy.zzafh = this.zzafy.zzzx & ~this.zzafy.zzafh;
        // zzaej is rebuilt as zzaav XOR (zzzx AND zzzp). Its earlier value has already fed zzaeh,
        // zzaag, zzaeo and zzacb, so those must all come before this line.
        this.zzafy.zzaej = this.zzafy.zzzx & this.zzafy.zzzp;
        this.zzafy.zzaej = this.zzafy.zzaav ^ this.zzafy.zzaej;
        this.zzafy.zzafl = this.zzafy.zzzx & ~this.zzafy.zzzp;
        this.zzafy.zzafm = this.zzafy.zzzp & ~this.zzafy.zzaav;
        // zzafm is zzzp AND NOT zzaav, so zzzp AND NOT zzafm reduces to zzzp AND zzaav. With
        // zzzp=0110 and zzaav=1010, zzafm is 0100 and zzafn is 0110&1011=0010, the same as
        // 0110&1010.
        this.zzafy.zzafn = this.zzafy.zzzp & ~this.zzafy.zzafm;
        this.zzafy.zzafi = this.zzafy.zzafn ^ this.zzafy.zzafi;
        // zzabr is folded with zzzp AND zzaav here and is next used when zzaaf masks it, after
        // zzaaf has been updated.
        this.zzafy.zzabr = this.zzafy.zzafn ^ this.zzafy.zzabr;
        this.zzafy.zzafn = this.zzafy.zzzx & ~this.zzafy.zzafm;
        this.zzafy.zzafn = this.zzafy.zzafm ^ this.zzafy.zzafn;
        // zzafl becomes (zzzp AND NOT zzaav) XOR (zzzx AND NOT zzzp) and is held until it is
        // masked by zzaan.
        this.zzafy.zzafl = this.zzafy.zzafm ^ this.zzafy.zzafl;
        this.zzafy.zzafo = this.zzafy.zzzx & ~this.zzafy.zzafm;
        this.zzafy.zzafo = this.zzafy.zzzp ^ this.zzafy.zzafo;
        this.zzafy.zzafp = this.zzafy.zzafm ^ this.zzafy.zzzx;
        // A second chain starts here. It reads the value zzzi holds on entry, because zzzi is
        // reassigned only near the end of the method.
        this.zzafy.zzadz = this.zzafy.zzzi ^ this.zzafy.zzadz;
        this.zzafy.zzafq = this.zzafy.zzadz & this.zzafy.zzaed;
        this.zzafy.zzafq = this.zzafy.zzaau ^ this.zzafy.zzafq;
        this.zzafy.zzafq = this.zzafy.zzzy & ~this.zzafy.zzafq;
        this.zzafy.zzafq = this.zzafy.zzaey ^ this.zzafy.zzafq;
        // The term built in zzafq is folded into zzacn, and the updated zzacn is then folded into
        // zzzv. zzzv therefore depends on both the new zzacn and the term, and swapping these two
        // steps would give a different zzzv.
        this.zzafy.zzacn = this.zzafy.zzafq ^ this.zzafy.zzacn;
        this.zzafy.zzzv = this.zzafy.zzacn ^ this.zzafy.zzzv;
        this.zzafy.zzada = this.zzafy.zzadz ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzzy & ~this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzabj ^ this.zzafy.zzada;
        // The complement of zzzq clears positions from zzada. This reads zzzq's entry value; zzzq
        // is updated much later, and the uses after that update see the new word.
        this.zzafy.zzada = this.zzafy.zzada & ~this.zzafy.zzzq;
        this.zzafy.zzzj = this.zzafy.zzadz ^ this.zzafy.zzzj;
        this.zzafy.zzacj = this.zzafy.zzzj ^ this.zzafy.zzacj;
        this.zzafy.zzada = this.zzafy.zzacj ^ this.zzafy.zzada;
        // zzabv is updated once here and from then on acts only as a mask, ANDed with or without
        // complement, in the zzzd, zzadu, zzafp, zzafl, zzacg, zzadw, zzacb, zzady and zzaec
        // chains.
        this.zzafy.zzabv = this.zzafy.zzada ^ this.zzafy.zzabv;
        // This clears from zzyk every position set in zzadj's entry value. For example, zzyk=1111
        // and zzadj=0101 give 1010. zzyk keeps this value until it is folded into zzabd later; it
        // is written again only after that.
        this.zzafy.zzyk = this.zzafy.zzyk & ~this.zzafy.zzadj;
        this.zzafy.zzaex = this.zzafy.zzyk ^ this.zzafy.zzaex;
        this.zzafy.zzacp = this.zzafy.zzaex ^ this.zzafy.zzacp;
        this.zzafy.zzacp = this.zzafy.zzabh & ~this.zzafy.zzacp;
        this.zzafy.zzacp = this.zzafy.zzza ^ this.zzafy.zzacp;
        // zzaaa changes here and once more much later. Every read between these two writes,
        // including the long run of zzaaa-masked steps that follows, uses this first updated
        // value.
        this.zzafy.zzaaa = this.zzafy.zzacp ^ this.zzafy.zzaaa;
        // zzacp is reused as zzaeg XOR the new zzaaa. That copy is held until it is XORed into
        // zzaeu, so zzacp must not be written in between.
        this.zzafy.zzacp = this.zzafy.zzaeg ^ this.zzafy.zzaaa;
        this.zzafy.zzabm = this.zzafy.zzaaa & ~this.zzafy.zzabm;
        this.zzafy.zzadv = this.zzafy.zzaaa & this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzaef ^ this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzzk & ~this.zzafy.zzadv;
        this.zzafy.zzaef = this.zzafy.zzaaa & ~this.zzafy.zzzs;
        this.zzafy.zzaef = this.zzafy.zzyx ^ this.zzafy.zzaef;
        this.zzafy.zzaef = this.zzafy.zzzk & this.zzafy.zzaef;
        this.zzafy.zzyx = this.zzafy.zzaaa & this.zzafy.zzaai;
        this.zzafy.zzyx = this.zzafy.zzaar ^ this.zzafy.zzyx;
        this.zzafy.zzady = this.zzafy.zzaaa & this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzzk & this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzabm ^ this.zzafy.zzady;
        // ORing with zzade sets every position that is set in zzade's entry value. For example,
        // zzade=1000 and zzady=0011 give 1011. zzade is updated later, and the ORs after that use
        // the new word.
        this.zzafy.zzady = this.zzafy.zzade | this.zzafy.zzady;
        this.zzafy.zzabk = this.zzafy.zzaaa & this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzads ^ this.zzafy.zzabk;
        this.zzafy.zzzl = this.zzafy.zzaaa & this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzzk & ~this.zzafy.zzzl;
        this.zzafy.zzaet = this.zzafy.zzaaa & ~this.zzafy.zzaet;
        this.zzafy.zzaet = this.zzafy.zzaeg ^ this.zzafy.zzaet;
        this.zzafy.zzaet = this.zzafy.zzzk & ~this.zzafy.zzaet;
        this.zzafy.zzaet = this.zzafy.zzabk ^ this.zzafy.zzaet;
        this.zzafy.zzaet = this.zzafy.zzade | this.zzafy.zzaet;
        this.zzafy.zzaak = this.zzafy.zzaaa & ~this.zzafy.zzaak;
        this.zzafy.zzaak = this.zzafy.zzadr ^ this.zzafy.zzaak;
        this.zzafy.zzadv = this.zzafy.zzaak ^ this.zzafy.zzadv;
        this.zzafy.zzaet = this.zzafy.zzadv ^ this.zzafy.zzaet;
        // zzyr is written only here. The steps that follow split it against zzzv into several
        // combinations that the zzaat and zzzn stages read.
        this.zzafy.zzyr = this.zzafy.zzaet ^ this.zzafy.zzyr;
        this.zzafy.zzabn = this.zzafy.zzyr & ~this.zzafy.zzabn;
        // With zzyr=1100 and zzzv=1010, this and the next four steps give zzaet=0100, zzadv=1110,
        // zzaak=0100, zzadr=1000 and zzabk=0010. zzaak always equals zzaet, because (zzzv OR zzyr)
        // AND NOT zzzv reduces to zzyr AND NOT zzzv.
        this.zzafy.zzaet = this.zzafy.zzyr & ~this.zzafy.zzzv;
        this.zzafy.zzadv = this.zzafy.zzzv | this.zzafy.zzyr;
        this.zzafy.zzaak = this.zzafy.zzadv & ~this.zzafy.zzzv;
        this.zzafy.zzadr = this.zzafy.zzyr & this.zzafy.zzzv;
        this.zzafy.zzabk = this.zzafy.zzzv & ~this.zzafy.zzyr;
        this.zzafy.zzabl = this.zzafy.zzaaa & this.zzafy.zzabl;
        this.zzafy.zzabl = this.zzafy.zzacm ^ this.zzafy.zzabl;
        this.zzafy.zzaef = this.zzafy.zzabl ^ this.zzafy.zzaef;
        this.zzafy.zzaef = this.zzafy.zzade | this.zzafy.zzaef;
        this.zzafy.zzacq = this.zzafy.zzaaa & ~this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzacw ^ this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzzk & this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzyx ^ this.zzafy.zzacq;
        this.zzafy.zzaef = this.zzafy.zzacq ^ this.zzafy.zzaef;
        // zzaaf is updated only here and is then used as a mask in many later steps. The very next
        // use clears from zzabr every position set in the new zzaaf.
        this.zzafy.zzaaf = this.zzafy.zzaef ^ this.zzafy.zzaaf;
        this.zzafy.zzabr = this.zzafy.zzaaf & ~this.zzafy.zzabr;
        this.zzafy.zzaeu = this.zzafy.zzaaa & this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzzt ^ this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzzk & this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzacp ^ this.zzafy.zzaeu;
        this.zzafy.zzadw = this.zzafy.zzaaa & ~this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzacy ^ this.zzafy.zzadw;
        this.zzafy.zzabf = this.zzafy.zzaaa & ~this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzabb ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzzk & ~this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzadw ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzabf & ~this.zzafy.zzade;
        this.zzafy.zzabf = this.zzafy.zzaeu ^ this.zzafy.zzabf;
        // zzaep is updated only here. The OR with zzado is held in zzabf until it is XORed with
        // zzaeb much later, and zzaep itself masks many of the zzacx-dependent steps.
        this.zzafy.zzaep = this.zzafy.zzabf ^ this.zzafy.zzaep;
        this.zzafy.zzabf = this.zzafy.zzaep | this.zzafy.zzado;
        this.zzafy.zzyn = this.zzafy.zzyn & ~this.zzafy.zzaaa;
        this.zzafy.zzyn = this.zzafy.zzads ^ this.zzafy.zzyn;
        this.zzafy.zzzl = this.zzafy.zzyn ^ this.zzafy.zzzl;
        this.zzafy.zzady = this.zzafy.zzzl ^ this.zzafy.zzady;
        this.zzafy.zzzf = this.zzafy.zzady ^ this.zzafy.zzzf;
        this.zzafy.zzzd = this.zzafy.zzzd & ~this.zzafy.zzyk;
        this.zzafy.zzzd = this.zzafy.zzacx & ~this.zzafy.zzzd;
        this.zzafy.zzzd = this.zzafy.zzadl ^ this.zzafy.zzzd;
        this.zzafy.zzadi = this.zzafy.zzzd ^ this.zzafy.zzadi;
        // zzzw is folded here and once more near the end. Every step that reads zzzw between those
        // two writes uses this first updated value.
        this.zzafy.zzzw = this.zzafy.zzadi ^ this.zzafy.zzzw;
        this.zzafy.zzadi = this.zzafy.zzzw & ~this.zzafy.zzaay;
        this.zzafy.zzadi = this.zzafy.zzaab ^ this.zzafy.zzadi;
        this.zzafy.zzzd = this.zzafy.zzadi & ~this.zzafy.zzaam;
        this.zzafy.zzadi = this.zzafy.zzaam | this.zzafy.zzadi;
        this.zzafy.zzadl = this.zzafy.zzael ^ this.zzafy.zzzw;
        this.zzafy.zzady = this.zzafy.zzadl & ~this.zzafy.zzaam;
        this.zzafy.zzacr = this.zzafy.zzadl ^ this.zzafy.zzacr;
        this.zzafy.zzzl = this.zzafy.zzadf ^ this.zzafy.zzzw;
        this.zzafy.zzzl = this.zzafy.zzzl & ~this.zzafy.zzaam;
        this.zzafy.zzyn = this.zzafy.zzzw & this.zzafy.zzaes;
        this.zzafy.zzyn = this.zzafy.zzaab ^ this.zzafy.zzyn;
        // zzabu's entry value is ORed with zzzw before zzabu is reused. The same
        // read-then-overwrite pattern applies to zzadx, zzabw, zzaee and zzaap nearby, so each of
        // these reads its incoming state exactly once.
        this.zzafy.zzabu = this.zzafy.zzabu | this.zzafy.zzzw;
        this.zzafy.zzabu = this.zzafy.zzzb ^ this.zzafy.zzabu;
        this.zzafy.zzadx = this.zzafy.zzzw | this.zzafy.zzadx;
        this.zzafy.zzadx = this.zzafy.zzack ^ this.zzafy.zzadx;
        this.zzafy.zzadx = this.zzafy.zzadm | this.zzafy.zzadx;
        this.zzafy.zzack = this.zzafy.zzaap ^ this.zzafy.zzzw;
        this.zzafy.zzacg = this.zzafy.zzack ^ this.zzafy.zzacg;
        this.zzafy.zzack = this.zzafy.zzzw & ~this.zzafy.zzaes;
        this.zzafy.zzack = this.zzafy.zzael ^ this.zzafy.zzack;
        this.zzafy.zzabw = this.zzafy.zzabw | this.zzafy.zzzw;
        this.zzafy.zzabw = this.zzafy.zzacc ^ this.zzafy.zzabw;
        this.zzafy.zzzb = this.zzafy.zzaba | this.zzafy.zzzw;
        this.zzafy.zzzb = this.zzafy.zzadm | this.zzafy.zzzb;
        this.zzafy.zzads = this.zzafy.zzzw & this.zzafy.zzaab;
        this.zzafy.zzaeu = this.zzafy.zzads & ~this.zzafy.zzaam;
        this.zzafy.zzadw = this.zzafy.zzzw & this.zzafy.zzzo;
        this.zzafy.zzadw = this.zzafy.zzzo ^ this.zzafy.zzadw;
        this.zzafy.zzady = this.zzafy.zzadw ^ this.zzafy.zzady;
        this.zzafy.zzadw = this.zzafy.zzzw & ~this.zzafy.zzabx;
        this.zzafy.zzadw = this.zzafy.zzaab ^ this.zzafy.zzadw;
        this.zzafy.zzzd = this.zzafy.zzadw ^ this.zzafy.zzzd;
        this.zzafy.zzzd = this.zzafy.zzabi | this.zzafy.zzzd;
        this.zzafy.zzaea = this.zzafy.zzzw & this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzadg ^ this.zzafy.zzaea;
        this.zzafy.zzadw = this.zzafy.zzadn & ~this.zzafy.zzzw;
        this.zzafy.zzadw = this.zzafy.zzaby ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzadw & ~this.zzafy.zzadm;
        this.zzafy.zzadw = this.zzafy.zzact ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzaao & ~this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzacg ^ this.zzafy.zzadw;
        // zzacs is folded here and then acts as a mask, with or without complement, in the zzabf,
        // zzaao, zzafk, zzafb, zzadw, zzacb and zzaec chains further down.
        this.zzafy.zzacs = this.zzafy.zzadw ^ this.zzafy.zzacs;
        this.zzafy.zzadw = this.zzafy.zzzw & this.zzafy.zzzo;
        this.zzafy.zzadw = this.zzafy.zzadw & ~this.zzafy.zzaam;
        this.zzafy.zzacg = this.zzafy.zzzw & ~this.zzafy.zzzo;
        this.zzafy.zzacg = this.zzafy.zzaab ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzacg & ~this.zzafy.zzaam;
        this.zzafy.zzacg = this.zzafy.zzack ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzacg & ~this.zzafy.zzabi;
        this.zzafy.zzacg = this.zzafy.zzyn ^ this.zzafy.zzacg;
        // zzaae is only read in this method and never assigned. Its ORs and AND-NOTs therefore
        // apply the same fixed mask at each use within one call.
        this.zzafy.zzacg = this.zzafy.zzaae | this.zzafy.zzacg;
        this.zzafy.zzyn = this.zzafy.zzzw & this.zzafy.zzadg;
        this.zzafy.zzzb = this.zzafy.zzyn ^ this.zzafy.zzzb;
        this.zzafy.zzzb = this.zzafy.zzaao & this.zzafy.zzzb;
        this.zzafy.zzyn = this.zzafy.zzzw & ~this.zzafy.zzaes;
        this.zzafy.zzyn = this.zzafy.zzadt ^ this.zzafy.zzyn;
        this.zzafy.zzack = this.zzafy.zzaam | this.zzafy.zzyn;
        this.zzafy.zzadw = this.zzafy.zzyn ^ this.zzafy.zzadw;
        this.zzafy.zzaee = this.zzafy.zzaee | this.zzafy.zzzw;
        this.zzafy.zzaee = this.zzafy.zzabt ^ this.zzafy.zzaee;
        this.zzafy.zzaee = this.zzafy.zzaee & ~this.zzafy.zzadm;
        this.zzafy.zzaee = this.zzafy.zzabu ^ this.zzafy.zzaee;
        this.zzafy.zzabu = this.zzafy.zzzw & this.zzafy.zzaes;
        this.zzafy.zzabu = this.zzafy.zzadt ^ this.zzafy.zzabu;
        this.zzafy.zzzl = this.zzafy.zzabu ^ this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzabi | this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzady ^ this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzzl | this.zzafy.zzaae;
        this.zzafy.zzady = this.zzafy.zzzw & this.zzafy.zzael;
        this.zzafy.zzady = this.zzafy.zzadt ^ this.zzafy.zzady;
        this.zzafy.zzaax = this.zzafy.zzzw & this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzabc ^ this.zzafy.zzaax;
        this.zzafy.zzadx = this.zzafy.zzaax ^ this.zzafy.zzadx;
        this.zzafy.zzaax = this.zzafy.zzzw & ~this.zzafy.zzadt;
        this.zzafy.zzaax = this.zzafy.zzael ^ this.zzafy.zzaax;
        this.zzafy.zzaec = this.zzafy.zzaax ^ this.zzafy.zzaec;
        this.zzafy.zzaeu = this.zzafy.zzaax ^ this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzaeu & ~this.zzafy.zzabi;
        this.zzafy.zzaap = this.zzafy.zzaap | this.zzafy.zzzw;
        this.zzafy.zzaap = this.zzafy.zzabc ^ this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzadm | this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzabw ^ this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzaao & this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzadx ^ this.zzafy.zzaap;
        // This is the last write to zzaaj in the method, so zzaaj leaves the call with the value
        // computed here.
        this.zzafy.zzaaj = this.zzafy.zzaap ^ this.zzafy.zzaaj;
        this.zzafy.zzaap = this.zzafy.zzzw & this.zzafy.zzzo;
        this.zzafy.zzaap = this.zzafy.zzabx ^ this.zzafy.zzaap;
        this.zzafy.zzabx = this.zzafy.zzaam & ~this.zzafy.zzaap;
        this.zzafy.zzabx = this.zzafy.zzaax ^ this.zzafy.zzabx;
        this.zzafy.zzabx = this.zzafy.zzabx & ~this.zzafy.zzabi;
        this.zzafy.zzabx = this.zzafy.zzadw ^ this.zzafy.zzabx;
        this.zzafy.zzabx = this.zzafy.zzaae | this.zzafy.zzabx;
        this.zzafy.zzaap = this.zzafy.zzaam | this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzads ^ this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzabi | this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzaec ^ this.zzafy.zzaap;
        this.zzafy.zzaap = this.zzafy.zzaap & ~this.zzafy.zzaae;
        this.zzafy.zzaec = this.zzafy.zzzw & ~this.zzafy.zzaay;
        this.zzafy.zzaec = this.zzafy.zzaam | this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzady ^ this.zzafy.zzaec;
        this.zzafy.zzzd = this.zzafy.zzaec ^ this.zzafy.zzzd;
        this.zzafy.zzacg = this.zzafy.zzzd ^ this.zzafy.zzacg;
        // zzyt is written only here. The steps after it combine zzyt with zzado, and zzaec and
        // zzads both come out equal to zzado AND NOT zzyt.
        this.zzafy.zzyt = this.zzafy.zzacg ^ this.zzafy.zzyt;
        this.zzafy.zzacg = this.zzafy.zzyt ^ this.zzafy.zzado;
        this.zzafy.zzzd = this.zzafy.zzacg & ~this.zzafy.zzaav;
        this.zzafy.zzaec = this.zzafy.zzado & ~this.zzafy.zzyt;
        this.zzafy.zzady = this.zzafy.zzaec & this.zzafy.zzaav;
        this.zzafy.zzads = this.zzafy.zzado & ~this.zzafy.zzyt;
        this.zzafy.zzadw = this.zzafy.zzado & this.zzafy.zzyt;
        // zzyt XOR (zzado AND zzyt) reduces to zzyt AND NOT zzado. With zzyt=1100 and zzado=1010,
        // the AND is 1000 and the XOR gives 0100, the same as 1100&0101.
        this.zzafy.zzadw = this.zzafy.zzyt ^ this.zzafy.zzadw;
        this.zzafy.zzzd = this.zzafy.zzadw ^ this.zzafy.zzzd;
        // zzzd now holds zzabv AND NOT (the zzyt-based term). It is not written again until it is
        // XORed with zzaci much later.
        this.zzafy.zzzd = this.zzafy.zzabv & ~this.zzafy.zzzd;
        this.zzafy.zzadn = this.zzafy.zzzw & ~this.zzafy.zzadn;
        this.zzafy.zzadn = this.zzafy.zzadg ^ this.zzafy.zzadn;
        this.zzafy.zzadn = this.zzafy.zzadm | this.zzafy.zzadn;
        this.zzafy.zzadn = this.zzafy.zzaea ^ this.zzafy.zzadn;
        this.zzafy.zzadn = this.zzafy.zzaao & ~this.zzafy.zzadn;
        this.zzafy.zzadn = this.zzafy.zzaee ^ this.zzafy.zzadn;
        // zzaan is written only here. The next run of steps masks the zzzp-derived words built at
        // the start with zzaan, so those words must be complete before this point.
        this.zzafy.zzaan = this.zzafy.zzadn ^ this.zzafy.zzaan;
        this.zzafy.zzadu = this.zzafy.zzadu & this.zzafy.zzaan;
        this.zzafy.zzadu = this.zzafy.zzaeh ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzaaf & ~this.zzafy.zzadu;
        this.zzafy.zzafh = this.zzafy.zzaan | this.zzafy.zzafh;
        this.zzafy.zzafh = this.zzafy.zzaeh ^ this.zzafy.zzafh;
        this.zzafy.zzabr = this.zzafy.zzafh ^ this.zzafy.zzabr;
        this.zzafy.zzaaq = this.zzafy.zzaaq & ~this.zzafy.zzaan;
        this.zzafy.zzaaq = this.zzafy.zzaeb ^ this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzaaf & this.zzafy.zzaaq;
        this.zzafy.zzafh = this.zzafy.zzafi & this.zzafy.zzaan;
        this.zzafy.zzafh = this.zzafy.zzaeo ^ this.zzafy.zzafh;
        this.zzafy.zzadu = this.zzafy.zzafh ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzabv & ~this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzabr ^ this.zzafy.zzadu;
        // zzabs is updated only here and is later used as a mask in the zzacz, zzadl, zzabp,
        // zzafa, zzafb, zzyq and zzaaq steps of the zzzi stage.
        this.zzafy.zzabs = this.zzafy.zzadu ^ this.zzafy.zzabs;
        this.zzafy.zzadu = this.zzafy.zzaan & this.zzafy.zzaeb;
        this.zzafy.zzadu = this.zzafy.zzaav ^ this.zzafy.zzadu;
        this.zzafy.zzafp = this.zzafy.zzaan & ~this.zzafy.zzafp;
        this.zzafy.zzafp = this.zzafy.zzys ^ this.zzafy.zzafp;
        this.zzafy.zzafp = this.zzafy.zzaaf & ~this.zzafy.zzafp;
        this.zzafy.zzafm = this.zzafy.zzafm & this.zzafy.zzaan;
        this.zzafy.zzafm = this.zzafy.zzafk ^ this.zzafy.zzafm;
        this.zzafy.zzafm = this.zzafy.zzaaf & ~this.zzafy.zzafm;
        this.zzafy.zzafm = this.zzafy.zzadu ^ this.zzafy.zzafm;
        this.zzafy.zzadu = this.zzafy.zzafl & this.zzafy.zzaan;
        this.zzafy.zzadu = this.zzafy.zzafn ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzaaf & this.zzafy.zzadu;
        this.zzafy.zzafn = this.zzafy.zzaan | this.zzafy.zzaav;
        this.zzafy.zzafn = this.zzafy.zzacb ^ this.zzafy.zzafn;
        this.zzafy.zzafk = this.zzafy.zzaan & ~this.zzafy.zzacb;
        this.zzafy.zzafk = this.zzafy.zzaej ^ this.zzafy.zzafk;
        this.zzafy.zzafk = this.zzafy.zzaaf & this.zzafy.zzafk;
        this.zzafy.zzafk = this.zzafy.zzafn ^ this.zzafy.zzafk;
        this.zzafy.zzafo = this.zzafy.zzafo & ~this.zzafy.zzaan;
        this.zzafy.zzafo = this.zzafy.zzaeb ^ this.zzafy.zzafo;
        this.zzafy.zzafi = this.zzafy.zzaan & ~this.zzafy.zzafi;
        this.zzafy.zzafi = this.zzafy.zzaav ^ this.zzafy.zzafi;
        this.zzafy.zzafp = this.zzafy.zzafi ^ this.zzafy.zzafp;
        this.zzafy.zzafp = this.zzafy.zzabv & ~this.zzafy.zzafp;
        this.zzafy.zzafp = this.zzafy.zzafk ^ this.zzafy.zzafp;
        // This XORs in zzaao's entry value. zzaao is overwritten later, so moving this step below
        // that write would change zzafp and everything derived from it.
        this.zzafy.zzafp = this.zzafy.zzafp ^ this.zzafy.zzaao;
        this.zzafy.zzafg = this.zzafy.zzaan & ~this.zzafy.zzafg;
        this.zzafy.zzafg = this.zzafy.zzacb ^ this.zzafy.zzafg;
        this.zzafy.zzaaq = this.zzafy.zzafg ^ this.zzafy.zzaaq;
        this.zzafy.zzzc = this.zzafy.zzzc & this.zzafy.zzaan;
        this.zzafy.zzzc = this.zzafy.zzaag ^ this.zzafy.zzzc;
        this.zzafy.zzadu = this.zzafy.zzzc ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzabv & ~this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzafm ^ this.zzafy.zzadu;
        // This is the last write to zzyu in the method.
        this.zzafy.zzyu = this.zzafy.zzadu ^ this.zzafy.zzyu;
        this.zzafy.zzafl = this.zzafy.zzafl & this.zzafy.zzaan;
        this.zzafy.zzafl = this.zzafy.zzafj ^ this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzaaf & ~this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzafo ^ this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzabv & this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzaaq ^ this.zzafy.zzafl;
        // zzade is updated only here. Its earlier uses as a mask saw the entry value, and the
        // later ones, in the zzabg, zzaec, zzaaw, zzaba and zzafc steps, see this new word.
        this.zzafy.zzade = this.zzafy.zzafl ^ this.zzafy.zzade;
        this.zzafy.zzacc = this.zzafy.zzzw & ~this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzaba ^ this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzacc & ~this.zzafy.zzadm;
        this.zzafy.zzaba = this.zzafy.zzzw & ~this.zzafy.zzzo;
        this.zzafy.zzaba = this.zzafy.zzadt ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzaba & this.zzafy.zzaam;
        this.zzafy.zzaba = this.zzafy.zzadl ^ this.zzafy.zzaba;
        this.zzafy.zzadl = this.zzafy.zzzw & ~this.zzafy.zzaes;
        this.zzafy.zzadl = this.zzafy.zzadf ^ this.zzafy.zzadl;
        this.zzafy.zzack = this.zzafy.zzadl ^ this.zzafy.zzack;
        this.zzafy.zzaeu = this.zzafy.zzack ^ this.zzafy.zzaeu;
        this.zzafy.zzaap = this.zzafy.zzaeu ^ this.zzafy.zzaap;
        this.zzafy.zzadj = this.zzafy.zzaap ^ this.zzafy.zzadj;
        this.zzafy.zzadf = this.zzafy.zzzw & this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzzo ^ this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzaam | this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzyn ^ this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzadf & ~this.zzafy.zzabi;
        this.zzafy.zzadf = this.zzafy.zzaba ^ this.zzafy.zzadf;
        this.zzafy.zzabx = this.zzafy.zzadf ^ this.zzafy.zzabx;
        this.zzafy.zzadb = this.zzafy.zzabx ^ this.zzafy.zzadb;
        this.zzafy.zzabx = this.zzafy.zzadb | this.zzafy.zzzr;
        this.zzafy.zzadf = this.zzafy.zzaei & ~this.zzafy.zzadb;
        this.zzafy.zzaay = this.zzafy.zzzw & ~this.zzafy.zzaay;
        this.zzafy.zzaay = this.zzafy.zzadh ^ this.zzafy.zzaay;
        this.zzafy.zzadi = this.zzafy.zzaay ^ this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzabi | this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzacr ^ this.zzafy.zzadi;
        this.zzafy.zzzl = this.zzafy.zzadi ^ this.zzafy.zzzl;
        // zzaat is written only here. The following steps derive many pairwise combinations of
        // zzaat with zzyr, zzzv, zzzp and zzyz for the zzzn and zzzh stages.
        this.zzafy.zzaat = this.zzafy.zzzl ^ this.zzafy.zzaat;
        this.zzafy.zzzl = this.zzafy.zzaat & ~this.zzafy.zzyr;
        this.zzafy.zzadi = this.zzafy.zzaat & this.zzafy.zzyr;
        this.zzafy.zzadi = this.zzafy.zzzv ^ this.zzafy.zzadi;
        this.zzafy.zzacr = this.zzafy.zzaat & this.zzafy.zzadr;
        this.zzafy.zzaay = this.zzafy.zzaat & this.zzafy.zzyr;
        this.zzafy.zzaay = this.zzafy.zzadv ^ this.zzafy.zzaay;
        this.zzafy.zzadh = this.zzafy.zzzp & ~this.zzafy.zzaat;
        this.zzafy.zzaba = this.zzafy.zzaat & ~this.zzafy.zzyz;
        this.zzafy.zzyn = this.zzafy.zzaat & this.zzafy.zzabk;
        this.zzafy.zzyn = this.zzafy.zzadr ^ this.zzafy.zzyn;
        this.zzafy.zzaap = this.zzafy.zzaat & ~this.zzafy.zzyr;
        this.zzafy.zzaap = this.zzafy.zzadr ^ this.zzafy.zzaap;
        this.zzafy.zzaeu = this.zzafy.zzaat & ~this.zzafy.zzzv;
        this.zzafy.zzaeu = this.zzafy.zzadv ^ this.zzafy.zzaeu;
        this.zzafy.zzack = this.zzafy.zzaak ^ this.zzafy.zzaat;
        this.zzafy.zzadl = this.zzafy.zzaat | this.zzafy.zzzp;
        // zzadl is zzaat OR zzzp, so clearing zzzp from it leaves zzaat AND NOT zzzp. With
        // zzaat=1100 and zzzp=1010, zzadl is 1110 and zzadt is 0100.
        this.zzafy.zzadt = this.zzafy.zzadl & ~this.zzafy.zzzp;
        this.zzafy.zzafl = this.zzafy.zzyz | this.zzafy.zzadl;
        this.zzafy.zzaaq = this.zzafy.zzadl & ~this.zzafy.zzyz;
        this.zzafy.zzafo = this.zzafy.zzaat & this.zzafy.zzzp;
        this.zzafy.zzafj = this.zzafy.zzzp & ~this.zzafy.zzafo;
        this.zzafy.zzadu = this.zzafy.zzafj & ~this.zzafy.zzyz;
        this.zzafy.zzafm = this.zzafy.zzyz | this.zzafy.zzafj;
        this.zzafy.zzzc = this.zzafy.zzadv ^ this.zzafy.zzaat;
        this.zzafy.zzaag = this.zzafy.zzaat & this.zzafy.zzyr;
        this.zzafy.zzafg = this.zzafy.zzaat ^ this.zzafy.zzzp;
        this.zzafy.zzacb = this.zzafy.zzaat & ~this.zzafy.zzadr;
        this.zzafy.zzacb = this.zzafy.zzyr ^ this.zzafy.zzacb;
        this.zzafy.zzaak = this.zzafy.zzaat & ~this.zzafy.zzaak;
        this.zzafy.zzaak = this.zzafy.zzzv ^ this.zzafy.zzaak;
        this.zzafy.zzafk = this.zzafy.zzaat & this.zzafy.zzabk;
        this.zzafy.zzafk = this.zzafy.zzyr ^ this.zzafy.zzafk;
        this.zzafy.zzafi = this.zzafy.zzaat & ~this.zzafy.zzzp;
        this.zzafy.zzafi = this.zzafy.zzafi & ~this.zzafy.zzyz;
        this.zzafy.zzaeb = this.zzafy.zzaat & this.zzafy.zzaet;
        this.zzafy.zzaeb = this.zzafy.zzadr ^ this.zzafy.zzaeb;
        this.zzafy.zzafn = this.zzafy.zzaat & this.zzafy.zzyr;
        this.zzafy.zzafn = this.zzafy.zzadr ^ this.zzafy.zzafn;
        this.zzafy.zzadr = this.zzafy.zzzw & ~this.zzafy.zzzo;
        this.zzafy.zzadr = this.zzafy.zzact ^ this.zzafy.zzadr;
        this.zzafy.zzacc = this.zzafy.zzadr ^ this.zzafy.zzacc;
        this.zzafy.zzzb = this.zzafy.zzacc ^ this.zzafy.zzzb;
        // zzzn is written only here, and the steps that follow use it, mostly as a complemented
        // mask, to finish the zzym, zzaen and zzyo terms.
        this.zzafy.zzzn = this.zzafy.zzzb ^ this.zzafy.zzzn;
        this.zzafy.zzzb = this.zzafy.zzzn & ~this.zzafy.zzyr;
        this.zzafy.zzzb = this.zzafy.zzadi ^ this.zzafy.zzzb;
        this.zzafy.zzafk = this.zzafy.zzafk & ~this.zzafy.zzzn;
        this.zzafy.zzafk = this.zzafy.zzzc ^ this.zzafy.zzafk;
        this.zzafy.zzzc = this.zzafy.zzacr & ~this.zzafy.zzzn;
        this.zzafy.zzzc = this.zzafy.zzzv ^ this.zzafy.zzzc;
        // zzaal is only read in this method, so AND NOT zzaal clears the same fixed positions at
        // each use within a call.
        this.zzafy.zzzc = this.zzafy.zzzc & ~this.zzafy.zzaal;
        this.zzafy.zzaeb = this.zzafy.zzaeb & ~this.zzafy.zzzn;
        this.zzafy.zzaeb = this.zzafy.zzaag ^ this.zzafy.zzaeb;
        this.zzafy.zzadv = this.zzafy.zzadv | this.zzafy.zzzn;
        this.zzafy.zzadv = this.zzafy.zzaay ^ this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzadv & ~this.zzafy.zzaal;
        this.zzafy.zzaay = this.zzafy.zzafn & ~this.zzafy.zzzn;
        this.zzafy.zzaay = this.zzafy.zzabk ^ this.zzafy.zzaay;
        this.zzafy.zzaay = this.zzafy.zzaay & ~this.zzafy.zzaal;
        this.zzafy.zzabk = this.zzafy.zzaet & ~this.zzafy.zzzn;
        this.zzafy.zzabk = this.zzafy.zzafn ^ this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzabk & ~this.zzafy.zzaal;
        this.zzafy.zzabk = this.zzafy.zzaeb ^ this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzaad & ~this.zzafy.zzabk;
        this.zzafy.zzaeb = this.zzafy.zzzn & ~this.zzafy.zzyr;
        this.zzafy.zzaeb = this.zzafy.zzaet ^ this.zzafy.zzaeb;
        this.zzafy.zzaet = this.zzafy.zzyn & ~this.zzafy.zzzn;
        this.zzafy.zzaet = this.zzafy.zzaak ^ this.zzafy.zzaet;
        this.zzafy.zzaay = this.zzafy.zzaet ^ this.zzafy.zzaay;
        this.zzafy.zzaay = this.zzafy.zzaad & ~this.zzafy.zzaay;
        this.zzafy.zzaet = this.zzafy.zzzf & ~this.zzafy.zzzn;
        this.zzafy.zzaak = this.zzafy.zzzn | this.zzafy.zzack;
        this.zzafy.zzaak = this.zzafy.zzaak & ~this.zzafy.zzaal;
        this.zzafy.zzaeu = this.zzafy.zzaeu | this.zzafy.zzzn;
        this.zzafy.zzaeu = this.zzafy.zzaap ^ this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzaal | this.zzafy.zzaeu;
        this.zzafy.zzaeu = this.zzafy.zzzb ^ this.zzafy.zzaeu;
        this.zzafy.zzabk = this.zzafy.zzaeu ^ this.zzafy.zzabk;
        // This is the last write to zzym in the method.
        this.zzafy.zzym = this.zzafy.zzabk ^ this.zzafy.zzym;
        this.zzafy.zzabk = this.zzafy.zzzn & this.zzafy.zzzl;
        this.zzafy.zzabk = this.zzafy.zzabk & ~this.zzafy.zzaal;
        this.zzafy.zzabk = this.zzafy.zzaeb ^ this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzaad & ~this.zzafy.zzabk;
        this.zzafy.zzaeb = this.zzafy.zzacb & ~this.zzafy.zzzn;
        this.zzafy.zzaeb = this.zzafy.zzadi ^ this.zzafy.zzaeb;
        this.zzafy.zzaak = this.zzafy.zzaeb ^ this.zzafy.zzaak;
        this.zzafy.zzaay = this.zzafy.zzaak ^ this.zzafy.zzaay;
        // zzaen is updated only here and is later combined with zzzq and zzabi in the zzzq and
        // zzabi stages.
        this.zzafy.zzaen = this.zzafy.zzaay ^ this.zzafy.zzaen;
        this.zzafy.zzacr = this.zzafy.zzzn & ~this.zzafy.zzacr;
        this.zzafy.zzacr = this.zzafy.zzacb ^ this.zzafy.zzacr;
        this.zzafy.zzzc = this.zzafy.zzacr ^ this.zzafy.zzzc;
        this.zzafy.zzack = this.zzafy.zzzn & ~this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzadi ^ this.zzafy.zzack;
        this.zzafy.zzadv = this.zzafy.zzack ^ this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzaad & ~this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzzc ^ this.zzafy.zzadv;
        // zzyo is written only here. It is combined with zzaai and zzzk in the stages that follow.
        this.zzafy.zzyo = this.zzafy.zzadv ^ this.zzafy.zzyo;
        this.zzafy.zzzl = this.zzafy.zzzn & this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzyn ^ this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzaal | this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzafk ^ this.zzafy.zzzl;
        this.zzafy.zzabk = this.zzafy.zzzl ^ this.zzafy.zzabk;
        this.zzafy.zzzg = this.zzafy.zzabk ^ this.zzafy.zzzg;
        // This splits zzafp and zzzg. With zzafp=1100 and zzzg=1010, zzabk is 1110, zzzl 0110,
        // zzafk 0100, zzyn 1110, zzadv 0010, zzzc 1000 and zzack 1000. zzyn always equals zzabk,
        // and zzzc always equals zzack, by the same reductions.
        this.zzafy.zzabk = this.zzafy.zzafp | this.zzafy.zzzg;
        this.zzafy.zzzl = this.zzafy.zzafp ^ this.zzafy.zzzg;
        this.zzafy.zzafk = this.zzafy.zzafp & ~this.zzafy.zzzg;
        this.zzafy.zzyn = this.zzafy.zzafk | this.zzafy.zzzg;
        this.zzafy.zzadv = this.zzafy.zzzg & ~this.zzafy.zzafp;
        this.zzafy.zzzc = this.zzafy.zzzg & ~this.zzafy.zzadv;
        this.zzafy.zzack = this.zzafy.zzzg & this.zzafy.zzafp;
        // The zzyk read here is the value set at the start of the method, because zzyk is not
        // assigned again until after this step.
        this.zzafy.zzabd = this.zzafy.zzyk ^ this.zzafy.zzabd;
        this.zzafy.zzacu = this.zzafy.zzabd ^ this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzacx & ~this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzaca ^ this.zzafy.zzacu;
        this.zzafy.zzaci = this.zzafy.zzacu ^ this.zzafy.zzaci;
        // zzaac is updated here. That value is read until it is XORed into zzabz much later, and
        // only then is zzaac reused as scratch.
        this.zzafy.zzaac = this.zzafy.zzaci ^ this.zzafy.zzaac;
        this.zzafy.zzaci = this.zzafy.zzaac & ~this.zzafy.zzadm;
        // zzacu and zzaci receive the same value, because zzaci is unchanged between the two
        // steps. Both equal zzaac AND NOT zzadm AND NOT zzadc, and each copy is then refined
        // separately.
        this.zzafy.zzacu = this.zzafy.zzaci & ~this.zzafy.zzadc;
        this.zzafy.zzaci = this.zzafy.zzaci & ~this.zzafy.zzadc;
        this.zzafy.zzaca = this.zzafy.zzadm | this.zzafy.zzaac;
        this.zzafy.zzabd = this.zzafy.zzadc | this.zzafy.zzaca;
        // zzadc OR zzaca, XORed with zzaca, reduces to zzadc AND NOT zzaca. With zzadc=1100 and
        // zzaca=1010, the OR is 1110, and the XOR gives 0100.
        this.zzafy.zzabd = this.zzafy.zzaca ^ this.zzafy.zzabd;
        this.zzafy.zzabo = this.zzafy.zzabd ^ this.zzafy.zzabo;
        this.zzafy.zzabo = this.zzafy.zzzu | this.zzafy.zzabo;
        this.zzafy.zzabd = this.zzafy.zzaca & ~this.zzafy.zzadm;
        this.zzafy.zzabd = this.zzafy.zzadc | this.zzafy.zzabd;
        this.zzafy.zzaci = this.zzafy.zzaca ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaao & ~this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzadm ^ this.zzafy.zzaci;
        this.zzafy.zzaeq = this.zzafy.zzaci ^ this.zzafy.zzaeq;
        this.zzafy.zzaeq = this.zzafy.zzaco | this.zzafy.zzaeq;
        this.zzafy.zzaci = this.zzafy.zzadm & ~this.zzafy.zzaac;
        this.zzafy.zzacf = this.zzafy.zzaci ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzaao & this.zzafy.zzacf;
        this.zzafy.zzabo = this.zzafy.zzacf ^ this.zzafy.zzabo;
        this.zzafy.zzabo = this.zzafy.zzabo & ~this.zzafy.zzaco;
        this.zzafy.zzacf = this.zzafy.zzaci & ~this.zzafy.zzadc;
        this.zzafy.zzacf = this.zzafy.zzacf & ~this.zzafy.zzaao;
        this.zzafy.zzacf = this.zzafy.zzzu | this.zzafy.zzacf;
        this.zzafy.zzaci = this.zzafy.zzaci & ~this.zzafy.zzadc;
        this.zzafy.zzaci = this.zzafy.zzaca ^ this.zzafy.zzaci;
        this.zzafy.zzach = this.zzafy.zzaci ^ this.zzafy.zzach;
        this.zzafy.zzach = this.zzafy.zzzu | this.zzafy.zzach;
        this.zzafy.zzaci = this.zzafy.zzaac ^ this.zzafy.zzadm;
        this.zzafy.zzyk = this.zzafy.zzadc | this.zzafy.zzaci;
        this.zzafy.zzyk = this.zzafy.zzaca ^ this.zzafy.zzyk;
        this.zzafy.zzadi = this.zzafy.zzaao & ~this.zzafy.zzyk;
        this.zzafy.zzacu = this.zzafy.zzaci ^ this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzaao | this.zzafy.zzacu;
        this.zzafy.zzacr = this.zzafy.zzaac & this.zzafy.zzadm;
        this.zzafy.zzabe = this.zzafy.zzacr ^ this.zzafy.zzabe;
        this.zzafy.zzabe = this.zzafy.zzzu | this.zzafy.zzabe;
        this.zzafy.zzacb = this.zzafy.zzacr & ~this.zzafy.zzadc;
        this.zzafy.zzacb = this.zzafy.zzaca ^ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzzu | this.zzafy.zzacb;
        this.zzafy.zzaay = this.zzafy.zzadc | this.zzafy.zzacr;
        this.zzafy.zzaay = this.zzafy.zzacr ^ this.zzafy.zzaay;
        this.zzafy.zzaer = this.zzafy.zzaay ^ this.zzafy.zzaer;
        this.zzafy.zzaer = this.zzafy.zzzu | this.zzafy.zzaer;
        this.zzafy.zzaay = this.zzafy.zzacr & this.zzafy.zzaao;
        this.zzafy.zzaak = this.zzafy.zzadc | this.zzafy.zzacr;
        this.zzafy.zzaak = this.zzafy.zzaci ^ this.zzafy.zzaak;
        this.zzafy.zzaay = this.zzafy.zzaak ^ this.zzafy.zzaay;
        this.zzafy.zzacf = this.zzafy.zzaay ^ this.zzafy.zzacf;
        this.zzafy.zzaay = this.zzafy.zzadm & ~this.zzafy.zzacr;
        this.zzafy.zzaak = this.zzafy.zzadc | this.zzafy.zzaay;
        this.zzafy.zzaak = this.zzafy.zzaao & ~this.zzafy.zzaak;
        this.zzafy.zzaeb = this.zzafy.zzadc | this.zzafy.zzaay;
        this.zzafy.zzaeb = this.zzafy.zzaca ^ this.zzafy.zzaeb;
        this.zzafy.zzaak = this.zzafy.zzaeb ^ this.zzafy.zzaak;
        this.zzafy.zzacb = this.zzafy.zzaak ^ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzacb & ~this.zzafy.zzaco;
        this.zzafy.zzabd = this.zzafy.zzaay ^ this.zzafy.zzabd;
        this.zzafy.zzaek = this.zzafy.zzabd ^ this.zzafy.zzaek;
        this.zzafy.zzabe = this.zzafy.zzaek ^ this.zzafy.zzabe;
        this.zzafy.zzaeq = this.zzafy.zzabe ^ this.zzafy.zzaeq;
        // zzzh is written only here. The steps after it combine zzzh with zzaat, zzzp and
        // zzyz-based words for the zzzq and zzaai updates.
        this.zzafy.zzzh = this.zzafy.zzaeq ^ this.zzafy.zzzh;
        this.zzafy.zzaeq = this.zzafy.zzadt ^ this.zzafy.zzzh;
        this.zzafy.zzabe = this.zzafy.zzyz | this.zzafy.zzaeq;
        this.zzafy.zzaek = this.zzafy.zzaeq & this.zzafy.zzyz;
        this.zzafy.zzaek = this.zzafy.zzaeq ^ this.zzafy.zzaek;
        this.zzafy.zzaek = this.zzafy.zzyr & ~this.zzafy.zzaek;
        this.zzafy.zzaeq = this.zzafy.zzzh & ~this.zzafy.zzafo;
        this.zzafy.zzaeq = this.zzafy.zzadl ^ this.zzafy.zzaeq;
        this.zzafy.zzaba = this.zzafy.zzaeq ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzyr & ~this.zzafy.zzaba;
        this.zzafy.zzaay = this.zzafy.zzzh & this.zzafy.zzafg;
        this.zzafy.zzaay = this.zzafy.zzadl ^ this.zzafy.zzaay;
        this.zzafy.zzaay = this.zzafy.zzyz | this.zzafy.zzaay;
        this.zzafy.zzaak = this.zzafy.zzzh & ~this.zzafy.zzadl;
        this.zzafy.zzaak = this.zzafy.zzadh ^ this.zzafy.zzaak;
        this.zzafy.zzabe = this.zzafy.zzaak ^ this.zzafy.zzabe;
        this.zzafy.zzabe = this.zzafy.zzyr & ~this.zzafy.zzabe;
        this.zzafy.zzaak = this.zzafy.zzzh & this.zzafy.zzaat;
        this.zzafy.zzaay = this.zzafy.zzaak ^ this.zzafy.zzaay;
        this.zzafy.zzabe = this.zzafy.zzaay ^ this.zzafy.zzabe;
        this.zzafy.zzabe = this.zzafy.zzzx & this.zzafy.zzabe;
        this.zzafy.zzaay = this.zzafy.zzzh & ~this.zzafy.zzafo;
        this.zzafy.zzaay = this.zzafy.zzadh ^ this.zzafy.zzaay;
        this.zzafy.zzafi = this.zzafy.zzaay ^ this.zzafy.zzafi;
        this.zzafy.zzaba = this.zzafy.zzafi ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzzx & this.zzafy.zzaba;
        this.zzafy.zzafi = this.zzafy.zzzh & this.zzafy.zzaat;
        this.zzafy.zzafi = this.zzafy.zzzp ^ this.zzafy.zzafi;
        this.zzafy.zzadu = this.zzafy.zzafi ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzyr & this.zzafy.zzadu;
        this.zzafy.zzafi = this.zzafy.zzzh & ~this.zzafy.zzadl;
        this.zzafy.zzafi = this.zzafy.zzadt ^ this.zzafy.zzafi;
        this.zzafy.zzadu = this.zzafy.zzafi ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzzx & ~this.zzafy.zzadu;
        this.zzafy.zzafg = this.zzafy.zzzh & ~this.zzafy.zzafg;
        this.zzafy.zzafg = this.zzafy.zzafo ^ this.zzafy.zzafg;
        this.zzafy.zzaaq = this.zzafy.zzafg ^ this.zzafy.zzaaq;
        this.zzafy.zzafg = this.zzafy.zzzh & this.zzafy.zzadl;
        this.zzafy.zzafg = this.zzafy.zzafj ^ this.zzafy.zzafg;
        this.zzafy.zzafm = this.zzafy.zzafg ^ this.zzafy.zzafm;
        this.zzafy.zzafm = this.zzafy.zzyr & this.zzafy.zzafm;
        this.zzafy.zzabp = this.zzafy.zzafg ^ this.zzafy.zzabp;
        this.zzafy.zzabn = this.zzafy.zzabp ^ this.zzafy.zzabn;
        this.zzafy.zzadu = this.zzafy.zzabn ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzadu ^ this.zzafy.zzadc;
        this.zzafy.zzabn = this.zzafy.zzzh & this.zzafy.zzaat;
        this.zzafy.zzabn = this.zzafy.zzaat ^ this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzabn & this.zzafy.zzyz;
        this.zzafy.zzabn = this.zzafy.zzyr & ~this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzaaq ^ this.zzafy.zzabn;
        this.zzafy.zzaaq = this.zzafy.zzzh & ~this.zzafy.zzadl;
        this.zzafy.zzaaq = this.zzafy.zzadl ^ this.zzafy.zzaaq;
        this.zzafy.zzafl = this.zzafy.zzaaq ^ this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzyr & this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzzx & ~this.zzafy.zzafl;
        this.zzafy.zzafl = this.zzafy.zzabn ^ this.zzafy.zzafl;
        this.zzafy.zzzq = this.zzafy.zzafl ^ this.zzafy.zzzq;
        // zzafl, zzabn and zzaaq are all set to zzzq AND NOT zzaen. Each copy is later refined in
        // a different step, under the zzabi and zzzi stages.
        this.zzafy.zzafl = this.zzafy.zzzq & ~this.zzafy.zzaen;
        this.zzafy.zzabn = this.zzafy.zzzq & ~this.zzafy.zzaen;
        this.zzafy.zzaaq = this.zzafy.zzzq & ~this.zzafy.zzaen;
        this.zzafy.zzadl = this.zzafy.zzaen | this.zzafy.zzzq;
        // zzzq XOR (zzaen OR zzzq) reduces to zzaen AND NOT zzzq. With zzaen=1100 and zzzq=1010,
        // the OR is 1110 and the XOR gives 0100.
        this.zzafy.zzadl = this.zzafy.zzzq ^ this.zzafy.zzadl;
        this.zzafy.zzabp = this.zzafy.zzaen | this.zzafy.zzzq;
        this.zzafy.zzafg = this.zzafy.zzzh & ~this.zzafy.zzaat;
        this.zzafy.zzafg = this.zzafy.zzadt ^ this.zzafy.zzafg;
        this.zzafy.zzadt = this.zzafy.zzafg ^ this.zzafy.zzyz;
        this.zzafy.zzafm = this.zzafy.zzadt ^ this.zzafy.zzafm;
        this.zzafy.zzaba = this.zzafy.zzafm ^ this.zzafy.zzaba;
        this.zzafy.zzaai = this.zzafy.zzaba ^ this.zzafy.zzaai;
        // This splits zzaai and zzyo. With zzyo=1100 and zzaai=1010, zzaba is 1110, zzafm 1000,
        // zzadt 0110, zzafj 0100, zzafo 1000, zzafi 0010 and zzaay 1110.
        this.zzafy.zzaba = this.zzafy.zzyo | this.zzafy.zzaai;
        this.zzafy.zzafm = this.zzafy.zzaai & this.zzafy.zzyo;
        this.zzafy.zzadt = this.zzafy.zzaai ^ this.zzafy.zzyo;
        this.zzafy.zzafj = this.zzafy.zzyo & ~this.zzafy.zzaai;
        // zzyo AND NOT (zzyo AND NOT zzaai) reduces to zzyo AND zzaai, so zzafo always matches
        // zzafm. Likewise zzaay always matches zzaba.
        this.zzafy.zzafo = this.zzafy.zzyo & ~this.zzafy.zzafj;
        this.zzafy.zzafi = this.zzafy.zzaai & ~this.zzafy.zzyo;
        this.zzafy.zzaay = this.zzafy.zzyo | this.zzafy.zzafi;
        this.zzafy.zzafg = this.zzafy.zzyz | this.zzafy.zzafg;
        this.zzafy.zzafg = this.zzafy.zzaeq ^ this.zzafy.zzafg;
        this.zzafy.zzaek = this.zzafy.zzafg ^ this.zzafy.zzaek;
        this.zzafy.zzabe = this.zzafy.zzaek ^ this.zzafy.zzabe;
        // zzaam is written only here, after all of its earlier uses as a mask in the zzzw stage
        // have read its entry value.
        this.zzafy.zzaam = this.zzafy.zzabe ^ this.zzafy.zzaam;
        this.zzafy.zzabd = this.zzafy.zzaao | this.zzafy.zzabd;
        this.zzafy.zzabd = this.zzafy.zzyk ^ this.zzafy.zzabd;
        this.zzafy.zzabd = this.zzafy.zzabd & ~this.zzafy.zzzu;
        this.zzafy.zzacr = this.zzafy.zzaao | this.zzafy.zzacr;
        this.zzafy.zzaer = this.zzafy.zzacr ^ this.zzafy.zzaer;
        this.zzafy.zzaer = this.zzafy.zzaco | this.zzafy.zzaer;
        this.zzafy.zzaer = this.zzafy.zzacf ^ this.zzafy.zzaer;
        // zzacx is updated only here, and the long run that follows fans it out against zzado,
        // zzyv, zzaep and zzadj. Steps earlier in the method read zzacx's entry value instead.
        this.zzafy.zzacx = this.zzafy.zzaer ^ this.zzafy.zzacx;
        this.zzafy.zzaer = this.zzafy.zzacx & ~this.zzafy.zzado;
        this.zzafy.zzacf = this.zzafy.zzaer & ~this.zzafy.zzyv;
        this.zzafy.zzacf = this.zzafy.zzacx ^ this.zzafy.zzacf;
        this.zzafy.zzacr = this.zzafy.zzaep | this.zzafy.zzacf;
        this.zzafy.zzacr = this.zzafy.zzacx ^ this.zzafy.zzacr;
        this.zzafy.zzacr = this.zzafy.zzzz | this.zzafy.zzacr;
        this.zzafy.zzaao = this.zzafy.zzaer & ~this.zzafy.zzaep;
        this.zzafy.zzyk = this.zzafy.zzaer & ~this.zzafy.zzaep;
        // zzaem's entry value is read here for the first and only time before zzaem is reused as
        // scratch.
        this.zzafy.zzaem = this.zzafy.zzacx & ~this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzyl ^ this.zzafy.zzaem;
        this.zzafy.zzyl = this.zzafy.zzadj & this.zzafy.zzaem;
        this.zzafy.zzabe = this.zzafy.zzacx | this.zzafy.zzaaz;
        this.zzafy.zzabe = this.zzafy.zzabe & ~this.zzafy.zzadj;
        this.zzafy.zzabe = this.zzafy.zzaem ^ this.zzafy.zzabe;
        this.zzafy.zzaem = this.zzafy.zzado & ~this.zzafy.zzacx;
        this.zzafy.zzaek = this.zzafy.zzaem & ~this.zzafy.zzyv;
        this.zzafy.zzafg = this.zzafy.zzaek & ~this.zzafy.zzaep;
        this.zzafy.zzaek = this.zzafy.zzaep | this.zzafy.zzaek;
        this.zzafy.zzadk = this.zzafy.zzacx | this.zzafy.zzadk;
        this.zzafy.zzadk = this.zzafy.zzaaw ^ this.zzafy.zzadk;
        this.zzafy.zzyl = this.zzafy.zzadk ^ this.zzafy.zzyl;
        this.zzafy.zzadk = this.zzafy.zzado | this.zzafy.zzacx;
        this.zzafy.zzaeq = this.zzafy.zzyv | this.zzafy.zzadk;
        this.zzafy.zzadh = this.zzafy.zzaep | this.zzafy.zzadk;
        this.zzafy.zzadh = this.zzafy.zzadk ^ this.zzafy.zzadh;
        this.zzafy.zzaak = this.zzafy.zzadk & ~this.zzafy.zzyv;
        this.zzafy.zzaak = this.zzafy.zzado ^ this.zzafy.zzaak;
        this.zzafy.zzyk = this.zzafy.zzaak ^ this.zzafy.zzyk;
        this.zzafy.zzyk = this.zzafy.zzzz | this.zzafy.zzyk;
        // zzaak, zzaeb and zzzb all take zzadk AND NOT zzyv. zzaak is set to this expression a
        // second time because its first copy was rewritten in between.
        this.zzafy.zzaak = this.zzafy.zzadk & ~this.zzafy.zzyv;
        this.zzafy.zzaeb = this.zzafy.zzadk & ~this.zzafy.zzyv;
        this.zzafy.zzaca = this.zzafy.zzadk & ~this.zzafy.zzacx;
        this.zzafy.zzaeu = this.zzafy.zzyv | this.zzafy.zzaca;
        this.zzafy.zzaeu = this.zzafy.zzaer ^ this.zzafy.zzaeu;
        this.zzafy.zzzb = this.zzafy.zzadk & ~this.zzafy.zzyv;
        this.zzafy.zzzb = this.zzafy.zzaep | this.zzafy.zzzb;
        this.zzafy.zzaew = this.zzafy.zzacx & this.zzafy.zzaew;
        this.zzafy.zzaew = this.zzafy.zzadj & ~this.zzafy.zzaew;
        this.zzafy.zzaap = this.zzafy.zzado & this.zzafy.zzacx;
        this.zzafy.zzafn = this.zzafy.zzaap & ~this.zzafy.zzyv;
        this.zzafy.zzafn = this.zzafy.zzacx ^ this.zzafy.zzafn;
        this.zzafy.zzaag = this.zzafy.zzaep | this.zzafy.zzafn;
        this.zzafy.zzafn = this.zzafy.zzafn & this.zzafy.zzaep;
        this.zzafy.zzafn = this.zzafy.zzacx ^ this.zzafy.zzafn;
        this.zzafy.zzafn = this.zzafy.zzzz | this.zzafy.zzafn;
        this.zzafy.zzacc = this.zzafy.zzacx & ~this.zzafy.zzaap;
        this.zzafy.zzadr = this.zzafy.zzyv | this.zzafy.zzacc;
        this.zzafy.zzadr = this.zzafy.zzadk ^ this.zzafy.zzadr;
        this.zzafy.zzaek = this.zzafy.zzadr ^ this.zzafy.zzaek;
        this.zzafy.zzacr = this.zzafy.zzaek ^ this.zzafy.zzacr;
        this.zzafy.zzaeb = this.zzafy.zzacc ^ this.zzafy.zzaeb;
        this.zzafy.zzabf = this.zzafy.zzaeb ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzabf & ~this.zzafy.zzzz;
        this.zzafy.zzabf = this.zzafy.zzadh ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzacs & ~this.zzafy.zzabf;
        this.zzafy.zzafg = this.zzafy.zzaap ^ this.zzafy.zzafg;
        this.zzafy.zzadh = this.zzafy.zzaap & ~this.zzafy.zzyv;
        this.zzafy.zzadh = this.zzafy.zzaem ^ this.zzafy.zzadh;
        this.zzafy.zzaem = this.zzafy.zzyv | this.zzafy.zzacx;
        this.zzafy.zzaem = this.zzafy.zzadk ^ this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzaep & ~this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzacx ^ this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzaem & ~this.zzafy.zzzz;
        // This reads zzyq's entry value, clears the positions set in the new zzacx, and holds the
        // result until it is XORed into zzacz.
        this.zzafy.zzyq = this.zzafy.zzyq & ~this.zzafy.zzacx;
        this.zzafy.zzabg = this.zzafy.zzacx & this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzace ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzadj & this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzafe ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzaep | this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzyl ^ this.zzafy.zzabg;
        // This is the second and final update of zzaaa. The zzzk stage near the end reads this
        // value, not the first one.
        this.zzafy.zzaaa = this.zzafy.zzabg ^ this.zzafy.zzaaa;
        this.zzafy.zzabg = this.zzafy.zzaaa & ~this.zzafy.zzafo;
        this.zzafy.zzabg = this.zzafy.zzaai ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzade | this.zzafy.zzabg;
        this.zzafy.zzyl = this.zzafy.zzaaa & ~this.zzafy.zzafi;
        this.zzafy.zzafe = this.zzafy.zzado ^ this.zzafy.zzacx;
        this.zzafy.zzace = this.zzafy.zzafe & ~this.zzafy.zzyv;
        this.zzafy.zzace = this.zzafy.zzaap ^ this.zzafy.zzace;
        this.zzafy.zzaag = this.zzafy.zzace ^ this.zzafy.zzaag;
        this.zzafy.zzafn = this.zzafy.zzaag ^ this.zzafy.zzafn;
        this.zzafy.zzaeq = this.zzafy.zzafe ^ this.zzafy.zzaeq;
        this.zzafy.zzzb = this.zzafy.zzaeq ^ this.zzafy.zzzb;
        this.zzafy.zzyk = this.zzafy.zzzb ^ this.zzafy.zzyk;
        this.zzafy.zzabf = this.zzafy.zzyk ^ this.zzafy.zzabf;
        // zzyy is written only here. The following steps pair it with zzafp, zzzg and the split
        // words derived from them.
        this.zzafy.zzyy = this.zzafy.zzabf ^ this.zzafy.zzyy;
        this.zzafy.zzabf = this.zzafy.zzyy & this.zzafy.zzafp;
        // zzafp XOR (zzyy AND zzafp) reduces to zzafp AND NOT zzyy.
        this.zzafy.zzabf = this.zzafy.zzafp ^ this.zzafy.zzabf;
        this.zzafy.zzyk = this.zzafy.zzabk ^ this.zzafy.zzyy;
        this.zzafy.zzzb = this.zzafy.zzyy & this.zzafy.zzafp;
        this.zzafy.zzzb = this.zzafy.zzzg ^ this.zzafy.zzzb;
        this.zzafy.zzaeq = this.zzafy.zzyy & this.zzafy.zzadv;
        this.zzafy.zzaag = this.zzafy.zzyy & ~this.zzafy.zzafp;
        // zzafp XOR (zzyy AND NOT zzafp) reduces to zzafp OR zzyy. With zzyy=1100 and zzafp=1010,
        // the AND-NOT gives 0100 and the XOR gives 1110.
        this.zzafy.zzaag = this.zzafy.zzafp ^ this.zzafy.zzaag;
        this.zzafy.zzace = this.zzafy.zzyy & this.zzafy.zzzg;
        this.zzafy.zzace = this.zzafy.zzadv ^ this.zzafy.zzace;
        this.zzafy.zzaap = this.zzafy.zzyy & this.zzafy.zzafk;
        this.zzafy.zzaap = this.zzafy.zzyn ^ this.zzafy.zzaap;
        this.zzafy.zzyn = this.zzafy.zzyy & this.zzafy.zzyn;
        this.zzafy.zzyn = this.zzafy.zzack ^ this.zzafy.zzyn;
        this.zzafy.zzadk = this.zzafy.zzyy & ~this.zzafy.zzzl;
        this.zzafy.zzadk = this.zzafy.zzadv ^ this.zzafy.zzadk;
        this.zzafy.zzaeb = this.zzafy.zzyy & ~this.zzafy.zzafp;
        this.zzafy.zzaeb = this.zzafy.zzzg ^ this.zzafy.zzaeb;
        this.zzafy.zzacc = this.zzafy.zzyy & ~this.zzafy.zzafp;
        this.zzafy.zzacc = this.zzafy.zzafk ^ this.zzafy.zzacc;
        this.zzafy.zzaek = this.zzafy.zzyy & this.zzafy.zzzl;
        this.zzafy.zzaek = this.zzafy.zzzl ^ this.zzafy.zzaek;
        this.zzafy.zzadr = this.zzafy.zzyy & ~this.zzafy.zzabk;
        this.zzafy.zzadr = this.zzafy.zzack ^ this.zzafy.zzadr;
        this.zzafy.zzack = this.zzafy.zzyy & this.zzafy.zzafp;
        this.zzafy.zzack = this.zzafy.zzafk ^ this.zzafy.zzack;
        this.zzafy.zzafk = this.zzafy.zzafe & ~this.zzafy.zzyv;
        this.zzafy.zzafk = this.zzafy.zzaer ^ this.zzafy.zzafk;
        this.zzafy.zzaao = this.zzafy.zzafk ^ this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzaao & ~this.zzafy.zzzz;
        this.zzafy.zzaao = this.zzafy.zzacs & ~this.zzafy.zzaao;
        this.zzafy.zzafk = this.zzafy.zzaep | this.zzafy.zzafe;
        this.zzafy.zzafk = this.zzafy.zzacf ^ this.zzafy.zzafk;
        this.zzafy.zzafk = this.zzafy.zzafk & ~this.zzafy.zzzz;
        this.zzafy.zzafk = this.zzafy.zzafg ^ this.zzafy.zzafk;
        this.zzafy.zzafk = this.zzafy.zzacs & this.zzafy.zzafk;
        this.zzafy.zzafk = this.zzafy.zzacr ^ this.zzafy.zzafk;
        this.zzafy.zzacl = this.zzafy.zzafk ^ this.zzafy.zzacl;
        this.zzafy.zzaak = this.zzafy.zzafe ^ this.zzafy.zzaak;
        this.zzafy.zzaak = this.zzafy.zzaep | this.zzafy.zzaak;
        this.zzafy.zzaak = this.zzafy.zzaeu ^ this.zzafy.zzaak;
        this.zzafy.zzaem = this.zzafy.zzaak ^ this.zzafy.zzaem;
        this.zzafy.zzaao = this.zzafy.zzaem ^ this.zzafy.zzaao;
        // This is the last write to zzzu in the method.
        this.zzafy.zzzu = this.zzafy.zzaao ^ this.zzafy.zzzu;
        this.zzafy.zzafa = this.zzafy.zzafa & ~this.zzafy.zzacx;
        this.zzafy.zzabz = this.zzafy.zzacx & this.zzafy.zzabz;
        this.zzafy.zzabz = this.zzafy.zzadj & this.zzafy.zzabz;
        this.zzafy.zzacz = this.zzafy.zzacx & ~this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzaff ^ this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzadj & this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzyq ^ this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzaep | this.zzafy.zzacz;
        this.zzafy.zzafb = this.zzafy.zzacx & this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzacd ^ this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzadj & this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzafa ^ this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzaep | this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzabe ^ this.zzafy.zzafb;
        // This is the second and final write to zzzw. No later step reads zzzw, so it leaves the
        // call with this value.
        this.zzafy.zzzw = this.zzafy.zzafb ^ this.zzafy.zzzw;
        this.zzafy.zzafb = this.zzafy.zzaep | this.zzafy.zzacx;
        this.zzafy.zzafb = this.zzafy.zzadh ^ this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzzz | this.zzafy.zzafb;
        this.zzafy.zzafc = this.zzafy.zzacx & ~this.zzafy.zzafc;
        this.zzafy.zzafc = this.zzafy.zzaas ^ this.zzafy.zzafc;
        this.zzafy.zzaas = this.zzafy.zzyv | this.zzafy.zzacx;
        this.zzafy.zzaas = this.zzafy.zzaep | this.zzafy.zzaas;
        this.zzafy.zzaas = this.zzafy.zzaca ^ this.zzafy.zzaas;
        this.zzafy.zzafb = this.zzafy.zzaas ^ this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzacs & ~this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzafn ^ this.zzafy.zzafb;
        // zzabi is written only here, after its earlier uses as a mask have read the entry value.
        // The following steps combine it with zzzq and zzaen.
        this.zzafy.zzabi = this.zzafy.zzafb ^ this.zzafy.zzabi;
        this.zzafy.zzafb = this.zzafy.zzzq | this.zzafy.zzabi;
        this.zzafy.zzafn = this.zzafy.zzaen | this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzaen | this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzabi ^ this.zzafy.zzafb;
        this.zzafy.zzaas = this.zzafy.zzabi ^ this.zzafy.zzzq;
        this.zzafy.zzaca = this.zzafy.zzaen | this.zzafy.zzaas;
        this.zzafy.zzadh = this.zzafy.zzaas & ~this.zzafy.zzaen;
        this.zzafy.zzabe = this.zzafy.zzaas ^ this.zzafy.zzaen;
        this.zzafy.zzafa = this.zzafy.zzzq & ~this.zzafy.zzabi;
        this.zzafy.zzacd = this.zzafy.zzzq & ~this.zzafy.zzafa;
        this.zzafy.zzacd = this.zzafy.zzaen | this.zzafy.zzacd;
        this.zzafy.zzacd = this.zzafy.zzafa ^ this.zzafy.zzacd;
        this.zzafy.zzafl = this.zzafy.zzafa ^ this.zzafy.zzafl;
        this.zzafy.zzadh = this.zzafy.zzafa ^ this.zzafy.zzadh;
        this.zzafy.zzyq = this.zzafy.zzabi & this.zzafy.zzzq;
        this.zzafy.zzyq = this.zzafy.zzyq ^ this.zzafy.zzaen;
        this.zzafy.zzaff = this.zzafy.zzabi & ~this.zzafy.zzzq;
        this.zzafy.zzaao = this.zzafy.zzzq | this.zzafy.zzaff;
        this.zzafy.zzaca = this.zzafy.zzaao ^ this.zzafy.zzaca;
        this.zzafy.zzaao = this.zzafy.zzaao & ~this.zzafy.zzaen;
        this.zzafy.zzaao = this.zzafy.zzabi ^ this.zzafy.zzaao;
        this.zzafy.zzaem = this.zzafy.zzaen | this.zzafy.zzaff;
        this.zzafy.zzaem = this.zzafy.zzaas ^ this.zzafy.zzaem;
        this.zzafy.zzaas = this.zzafy.zzaff & ~this.zzafy.zzaen;
        this.zzafy.zzaaq = this.zzafy.zzaff ^ this.zzafy.zzaaq;
        this.zzafy.zzaez = this.zzafy.zzacx & ~this.zzafy.zzaez;
        this.zzafy.zzaez = this.zzafy.zzaei ^ this.zzafy.zzaez;
        this.zzafy.zzaez = this.zzafy.zzadj & ~this.zzafy.zzaez;
        this.zzafy.zzaez = this.zzafy.zzafc ^ this.zzafy.zzaez;
        this.zzafy.zzacz = this.zzafy.zzaez ^ this.zzafy.zzacz;
        // zzzi is written only here. The chain near the top read its entry value, and the steps
        // below read this new value.
        this.zzafy.zzzi = this.zzafy.zzacz ^ this.zzafy.zzzi;
        this.zzafy.zzafb = this.zzafy.zzafb & ~this.zzafy.zzzi;
        this.zzafy.zzafb = this.zzafy.zzabe ^ this.zzafy.zzafb;
        this.zzafy.zzacz = this.zzafy.zzadl & this.zzafy.zzzi;
        this.zzafy.zzacz = this.zzafy.zzabp ^ this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzabs & ~this.zzafy.zzacz;
        this.zzafy.zzaao = this.zzafy.zzzi | this.zzafy.zzaao;
        this.zzafy.zzabn = this.zzafy.zzzi & ~this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzaca ^ this.zzafy.zzabn;
        this.zzafy.zzadl = this.zzafy.zzadl & this.zzafy.zzzi;
        this.zzafy.zzadl = this.zzafy.zzafn ^ this.zzafy.zzadl;
        this.zzafy.zzacz = this.zzafy.zzadl ^ this.zzafy.zzacz;
        this.zzafy.zzadl = this.zzafy.zzafa & ~this.zzafy.zzzi;
        this.zzafy.zzadl = this.zzafy.zzafa ^ this.zzafy.zzadl;
        this.zzafy.zzadl = this.zzafy.zzabs & ~this.zzafy.zzadl;
        this.zzafy.zzadl = this.zzafy.zzabn ^ this.zzafy.zzadl;
        this.zzafy.zzaem = this.zzafy.zzzi & ~this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzabe ^ this.zzafy.zzaem;
        this.zzafy.zzabp = this.zzafy.zzzi & ~this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzadh ^ this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzabs & ~this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzaao ^ this.zzafy.zzabp;
        this.zzafy.zzafa = this.zzafy.zzzi & ~this.zzafy.zzafa;
        this.zzafy.zzafa = this.zzafy.zzabi ^ this.zzafy.zzafa;
        this.zzafy.zzafa = this.zzafy.zzabs & ~this.zzafy.zzafa;
        this.zzafy.zzafa = this.zzafy.zzafb ^ this.zzafy.zzafa;
        this.zzafy.zzacd = this.zzafy.zzacd ^ this.zzafy.zzzi;
        this.zzafy.zzafb = this.zzafy.zzzi & ~this.zzafy.zzyq;
        this.zzafy.zzafb = this.zzafy.zzabi ^ this.zzafy.zzafb;
        this.zzafy.zzafb = this.zzafy.zzafb & this.zzafy.zzabs;
        this.zzafy.zzafb = this.zzafy.zzacd ^ this.zzafy.zzafb;
        this.zzafy.zzyq = this.zzafy.zzzi | this.zzafy.zzyq;
        this.zzafy.zzyq = this.zzafy.zzabe ^ this.zzafy.zzyq;
        this.zzafy.zzyq = this.zzafy.zzabs & ~this.zzafy.zzyq;
        this.zzafy.zzabe = this.zzafy.zzzq | this.zzafy.zzzi;
        this.zzafy.zzaaq = this.zzafy.zzaaq & this.zzafy.zzzi;
        this.zzafy.zzaaq = this.zzafy.zzafl ^ this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzabs & ~this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzaem ^ this.zzafy.zzaaq;
        this.zzafy.zzaem = this.zzafy.zzzi & ~this.zzafy.zzzq;
        this.zzafy.zzaas = this.zzafy.zzaas & this.zzafy.zzzi;
        this.zzafy.zzaas = this.zzafy.zzzq ^ this.zzafy.zzaas;
        this.zzafy.zzyq = this.zzafy.zzaas ^ this.zzafy.zzyq;
        this.zzafy.zzaas = this.zzafy.zzzi & ~this.zzafy.zzzq;
        this.zzafy.zzafd = this.zzafy.zzacx & this.zzafy.zzafd;
        this.zzafy.zzafd = this.zzafy.zzadq ^ this.zzafy.zzafd;
        this.zzafy.zzabz = this.zzafy.zzafd ^ this.zzafy.zzabz;
        this.zzafy.zzabz = this.zzafy.zzabz & ~this.zzafy.zzaep;
        this.zzafy.zzaaw = this.zzafy.zzacx & ~this.zzafy.zzaaw;
        this.zzafy.zzaaw = this.zzafy.zzaev ^ this.zzafy.zzaaw;
        this.zzafy.zzaew = this.zzafy.zzaaw ^ this.zzafy.zzaew;
        this.zzafy.zzabz = this.zzafy.zzaew ^ this.zzafy.zzabz;
        // This XOR must come before zzaac is reused as scratch, because it needs the zzaac value
        // from the earlier fold.
        this.zzafy.zzabz = this.zzafy.zzabz ^ this.zzafy.zzaac;
        // This reads zzadc's entry value, which was also used earlier as a mask and XOR operand,
        // and then replaces it with a term built from zzaac and zzaci.
        this.zzafy.zzadc = this.zzafy.zzaac & ~this.zzafy.zzadc;
        this.zzafy.zzadc = this.zzafy.zzaci ^ this.zzafy.zzadc;
        this.zzafy.zzacu = this.zzafy.zzadc ^ this.zzafy.zzacu;
        this.zzafy.zzabd = this.zzafy.zzacu ^ this.zzafy.zzabd;
        this.zzafy.zzacb = this.zzafy.zzabd ^ this.zzafy.zzacb;
        // zzacv is written only here, and the steps that follow pair it with zzyt, zzado and
        // zzaav.
        this.zzafy.zzacv = this.zzafy.zzacb ^ this.zzafy.zzacv;
        this.zzafy.zzacb = this.zzafy.zzyt & ~this.zzafy.zzacv;
        this.zzafy.zzabd = this.zzafy.zzado & this.zzafy.zzacb;
        this.zzafy.zzacu = this.zzafy.zzacv & this.zzafy.zzyt;
        this.zzafy.zzaci = this.zzafy.zzado & this.zzafy.zzacu;
        this.zzafy.zzaci = this.zzafy.zzacb ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaav | this.zzafy.zzaci;
        this.zzafy.zzacb = this.zzafy.zzyt | this.zzafy.zzacv;
        this.zzafy.zzacb = this.zzafy.zzado & ~this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzacb & this.zzafy.zzaav;
        this.zzafy.zzacb = this.zzafy.zzacg ^ this.zzafy.zzacb;
        this.zzafy.zzacg = this.zzafy.zzacv & ~this.zzafy.zzyt;
        this.zzafy.zzaac = this.zzafy.zzado & this.zzafy.zzacg;
        this.zzafy.zzaac = this.zzafy.zzacg ^ this.zzafy.zzaac;
        this.zzafy.zzaac = this.zzafy.zzaac & this.zzafy.zzaav;
        this.zzafy.zzabd = this.zzafy.zzacg ^ this.zzafy.zzabd;
        this.zzafy.zzaew = this.zzafy.zzaav | this.zzafy.zzabd;
        this.zzafy.zzabd = this.zzafy.zzabd & this.zzafy.zzaav;
        this.zzafy.zzacg = this.zzafy.zzyt | this.zzafy.zzacg;
        this.zzafy.zzaaw = this.zzafy.zzado & this.zzafy.zzacg;
        this.zzafy.zzaaw = this.zzafy.zzacu ^ this.zzafy.zzaaw;
        this.zzafy.zzabd = this.zzafy.zzaaw ^ this.zzafy.zzabd;
        this.zzafy.zzacg = this.zzafy.zzacg ^ this.zzafy.zzado;
        this.zzafy.zzacg = this.zzafy.zzaav & this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzadw ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzabv & ~this.zzafy.zzacg;
        this.zzafy.zzadw = this.zzafy.zzacv & ~this.zzafy.zzaav;
        this.zzafy.zzadw = this.zzafy.zzaec ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzabv & ~this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzabd ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzadw & ~this.zzafy.zzacs;
        this.zzafy.zzabd = this.zzafy.zzacv ^ this.zzafy.zzyt;
        this.zzafy.zzady = this.zzafy.zzabd ^ this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzabv & this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzacb ^ this.zzafy.zzady;
        this.zzafy.zzacb = this.zzafy.zzado & ~this.zzafy.zzabd;
        this.zzafy.zzacb = this.zzafy.zzyt ^ this.zzafy.zzacb;
        this.zzafy.zzaec = this.zzafy.zzaav | this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzaav | this.zzafy.zzacb;
        this.zzafy.zzaaw = this.zzafy.zzado & ~this.zzafy.zzabd;
        this.zzafy.zzaaw = this.zzafy.zzacv ^ this.zzafy.zzaaw;
        this.zzafy.zzacb = this.zzafy.zzaaw ^ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzabv & ~this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzaew ^ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzacb & ~this.zzafy.zzacs;
        this.zzafy.zzaew = this.zzafy.zzado & ~this.zzafy.zzabd;
        this.zzafy.zzaew = this.zzafy.zzaav | this.zzafy.zzaew;
        this.zzafy.zzacu = this.zzafy.zzado & ~this.zzafy.zzacv;
        this.zzafy.zzacu = this.zzafy.zzabd ^ this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzacu ^ this.zzafy.zzaav;
        this.zzafy.zzads = this.zzafy.zzacv ^ this.zzafy.zzads;
        this.zzafy.zzaci = this.zzafy.zzads ^ this.zzafy.zzaci;
        this.zzafy.zzzd = this.zzafy.zzaci ^ this.zzafy.zzzd;
        this.zzafy.zzacb = this.zzafy.zzzd ^ this.zzafy.zzacb;
        // zzzo is updated only here. Its earlier reads in the zzzw stage used its entry value.
        this.zzafy.zzzo = this.zzafy.zzacb ^ this.zzafy.zzzo;
        this.zzafy.zzzb = this.zzafy.zzzb & ~this.zzafy.zzzo;
        this.zzafy.zzacb = this.zzafy.zzabv & this.zzafy.zzads;
        this.zzafy.zzacb = this.zzafy.zzacu ^ this.zzafy.zzacb;
        this.zzafy.zzadw = this.zzafy.zzacb ^ this.zzafy.zzadw;
        // zzzy is written only here. The steps after it pair zzzy with zzzi and zzzq; zzzd and
        // zzaci both get zzzy AND NOT zzzi AND NOT zzzq.
        this.zzafy.zzzy = this.zzafy.zzadw ^ this.zzafy.zzzy;
        this.zzafy.zzadw = this.zzafy.zzzy ^ this.zzafy.zzzi;
        this.zzafy.zzacb = this.zzafy.zzzq | this.zzafy.zzzy;
        this.zzafy.zzacb = this.zzafy.zzadw ^ this.zzafy.zzacb;
        this.zzafy.zzacu = this.zzafy.zzzy & ~this.zzafy.zzzi;
        this.zzafy.zzzd = this.zzafy.zzacu & ~this.zzafy.zzzq;
        this.zzafy.zzaci = this.zzafy.zzacu & ~this.zzafy.zzzq;
        this.zzafy.zzaev = this.zzafy.zzzi | this.zzafy.zzacu;
        this.zzafy.zzafd = this.zzafy.zzaev & ~this.zzafy.zzzq;
        this.zzafy.zzadq = this.zzafy.zzaev & ~this.zzafy.zzzq;
        this.zzafy.zzadq = this.zzafy.zzzi ^ this.zzafy.zzadq;
        this.zzafy.zzaas = this.zzafy.zzacu ^ this.zzafy.zzaas;
        this.zzafy.zzafl = this.zzafy.zzacu & ~this.zzafy.zzzq;
        this.zzafy.zzafl = this.zzafy.zzzi ^ this.zzafy.zzafl;
        this.zzafy.zzacd = this.zzafy.zzzy | this.zzafy.zzzi;
        this.zzafy.zzabe = this.zzafy.zzacd ^ this.zzafy.zzabe;
        this.zzafy.zzacd = this.zzafy.zzzy & ~this.zzafy.zzzq;
        this.zzafy.zzaao = this.zzafy.zzzi & ~this.zzafy.zzzy;
        this.zzafy.zzaci = this.zzafy.zzaao ^ this.zzafy.zzaci;
        this.zzafy.zzadh = this.zzafy.zzzi & ~this.zzafy.zzaao;
        this.zzafy.zzafd = this.zzafy.zzadh ^ this.zzafy.zzafd;
        this.zzafy.zzabn = this.zzafy.zzzq | this.zzafy.zzadh;
        this.zzafy.zzabn = this.zzafy.zzaao ^ this.zzafy.zzabn;
        this.zzafy.zzafn = this.zzafy.zzaao & ~this.zzafy.zzzq;
        this.zzafy.zzafn = this.zzafy.zzaev ^ this.zzafy.zzafn;
        this.zzafy.zzaev = this.zzafy.zzaao ^ this.zzafy.zzzq;
        this.zzafy.zzaca = this.zzafy.zzzy & ~this.zzafy.zzzq;
        // zzzy XOR (zzzy AND NOT zzzq) reduces to zzzy AND zzzq.
        this.zzafy.zzaca = this.zzafy.zzzy ^ this.zzafy.zzaca;
        this.zzafy.zzaez = this.zzafy.zzzy & this.zzafy.zzzi;
        this.zzafy.zzaez = this.zzafy.zzaez & ~this.zzafy.zzzq;
        this.zzafy.zzaez = this.zzafy.zzadh ^ this.zzafy.zzaez;
        this.zzafy.zzaec = this.zzafy.zzads ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzabv & this.zzafy.zzaec;
        this.zzafy.zzaew = this.zzafy.zzads ^ this.zzafy.zzaew;
        this.zzafy.zzaec = this.zzafy.zzaew ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaec | this.zzafy.zzacs;
        this.zzafy.zzaec = this.zzafy.zzady ^ this.zzafy.zzaec;
        // This is the last write to zzyw in the method.
        this.zzafy.zzyw = this.zzafy.zzaec ^ this.zzafy.zzyw;
        this.zzafy.zzaec = this.zzafy.zzado & this.zzafy.zzacv;
        this.zzafy.zzaec = this.zzafy.zzabd ^ this.zzafy.zzaec;
        this.zzafy.zzabd = this.zzafy.zzaav & this.zzafy.zzaec;
        this.zzafy.zzabd = this.zzafy.zzads ^ this.zzafy.zzabd;
        this.zzafy.zzacg = this.zzafy.zzabd ^ this.zzafy.zzacg;
        this.zzafy.zzaec = this.zzafy.zzaav & ~this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaaw ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzabv & this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaac ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzacs | this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzacg ^ this.zzafy.zzaec;
        // zzzk is written only here. Its earlier uses as a mask on the first zzaaa-derived terms
        // read its entry value.
        this.zzafy.zzzk = this.zzafy.zzaec ^ this.zzafy.zzzk;
        this.zzafy.zzaec = this.zzafy.zzzk & this.zzafy.zzyo;
        // zzyo XOR (zzzk AND zzyo) reduces to zzyo AND NOT zzzk. With zzzk=1100 and zzyo=1010, the
        // AND is 1000 and the XOR gives 0010.
        this.zzafy.zzaec = this.zzafy.zzyo ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaaa & ~this.zzafy.zzaec;
        this.zzafy.zzacg = this.zzafy.zzzk & this.zzafy.zzafi;
        this.zzafy.zzacg = this.zzafy.zzyo ^ this.zzafy.zzacg;
        // zzaac and zzacg both receive zzaaa AND NOT zzacg, because zzacg is read before it is
        // overwritten.
        this.zzafy.zzaac = this.zzafy.zzaaa & ~this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzaaa & ~this.zzafy.zzacg;
        this.zzafy.zzaaw = this.zzafy.zzyo ^ this.zzafy.zzzk;
        this.zzafy.zzaaw = this.zzafy.zzaaa & ~this.zzafy.zzaaw;
        this.zzafy.zzabd = this.zzafy.zzzk & this.zzafy.zzadt;
        this.zzafy.zzabd = this.zzafy.zzadt ^ this.zzafy.zzabd;
        this.zzafy.zzads = this.zzafy.zzaaa & ~this.zzafy.zzzk;
        this.zzafy.zzady = this.zzafy.zzzk & this.zzafy.zzyo;
        this.zzafy.zzady = this.zzafy.zzafo ^ this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzaaa & ~this.zzafy.zzady;
        this.zzafy.zzaew = this.zzafy.zzzk & ~this.zzafy.zzafi;
        this.zzafy.zzaew = this.zzafy.zzafj ^ this.zzafy.zzaew;
        this.zzafy.zzads = this.zzafy.zzaew ^ this.zzafy.zzads;
        this.zzafy.zzaec = this.zzafy.zzaew ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaec & ~this.zzafy.zzade;
        this.zzafy.zzaew = this.zzafy.zzzk & ~this.zzafy.zzyo;
        this.zzafy.zzaew = this.zzafy.zzafj ^ this.zzafy.zzaew;
        this.zzafy.zzaew = this.zzafy.zzaaa & this.zzafy.zzaew;
        this.zzafy.zzadh = this.zzafy.zzzk & this.zzafy.zzafj;
        this.zzafy.zzadh = this.zzafy.zzafj ^ this.zzafy.zzadh;
        this.zzafy.zzafc = this.zzafy.zzzk & ~this.zzafy.zzafj;
        this.zzafy.zzafc = this.zzafy.zzaai ^ this.zzafy.zzafc;
        this.zzafy.zzaaw = this.zzafy.zzafc ^ this.zzafy.zzaaw;
        this.zzafy.zzaaw = this.zzafy.zzaaw & ~this.zzafy.zzade;
        this.zzafy.zzaba = this.zzafy.zzzk & ~this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzaba & ~this.zzafy.zzaaa;
        this.zzafy.zzaba = this.zzafy.zzade | this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzads ^ this.zzafy.zzaba;
        this.zzafy.zzads = this.zzafy.zzzk & this.zzafy.zzaai;
        this.zzafy.zzads = this.zzafy.zzafo ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzaaa & ~this.zzafy.zzads;
        this.zzafy.zzafc = this.zzafy.zzzk & this.zzafy.zzyo;
        this.zzafy.zzafc = this.zzafy.zzaaa & ~this.zzafy.zzafc;
        this.zzafy.zzafc = this.zzafy.zzabd ^ this.zzafy.zzafc;
        this.zzafy.zzafc = this.zzafy.zzafc & ~this.zzafy.zzade;
        this.zzafy.zzaff = this.zzafy.zzzk & ~this.zzafy.zzafj;
        this.zzafy.zzaff = this.zzafy.zzyo ^ this.zzafy.zzaff;
        this.zzafy.zzyl = this.zzafy.zzaff ^ this.zzafy.zzyl;
        // zzabg's value here was computed from zzade, zzaai and zzaaa and has not been changed
        // since. It is combined with the zzyl just built from zzaff and zzaaa AND NOT zzafi, which
        // is the final step of the call.
        this.zzafy.zzabg = this.zzafy.zzyl ^ this.zzafy.zzabg;
    }
}
