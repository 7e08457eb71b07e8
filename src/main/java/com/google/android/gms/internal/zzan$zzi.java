/*
 * Runs one long, fixed sequence of bitwise AND, OR, XOR and NOT steps over integer fields of a
 * shared zzan object, reading some of them and overwriting others in place. zzan$zzi holds nothing
 * but a reference to that object, set by its constructor, so every result of zzc is written into
 * the owner's fields rather than returned or stored in the two array arguments. Only &, |, ^ and ~
 * appear, with no shifts or arithmetic, so each bit position of any result depends solely on the
 * same bit position of the fields read; the whole method acts like many independent one-bit
 * circuits evaluated side by side. Many fields serve as scratch registers and are rewritten
 * several times, so the statement order is part of the computation: moving, merging or reordering
 * statements changes what the owner holds afterwards.
 */
package com.google.android.gms.internal;

/**
 * Gives the owner's state the zzan$zza call shape, so callers holding it through that interface
 * can invoke zzc; the call works only through side effects on the owner and produces no output of
 * its own.
 */
final class zzan$zzi
implements zzan$zza {
    /**
     * The single object whose fields zzc reads and rewrites. It is final, so an instance stays
     * bound to one owner, and two instances built on the same owner would mix the very same
     * fields.
     */
    final zzan zzafy;

    zzan$zzi(zzan sponge) {
        // Stores the given reference as is, with no check; if it is null, the first field access
        // in zzc throws NullPointerException.
        this.zzafy = sponge;
    }

    // Mixes the owner's state fields through a fixed sequence of bitwise operations; the arrays are not read.
    @Override
    public final void zzc(byte[] input, byte[] output) {
        // Opens the first block, which folds zzaef into zzaaq and builds temporaries from zzyk,
        // zzaae, zzaam and zzzo. Several of its results (zzaaq, zzadj, zzacm, zzabi, zzabm, zzabs,
        // zzaer, zzacf, zzadt, zzadg, zzaay, zzaax, zzacg) are held until zzzw has its new value
        // and are then combined with it.
        this.zzafy.zzaaq = this.zzafy.zzaef ^ this.zzafy.zzaaq;
        this.zzafy.zzacu = this.zzafy.zzaaq ^ this.zzafy.zzacu;
        // The OR means every bit set in zzyv ends up set in zzacu whatever the XOR just before
        // produced; for example 0b0101 | 0b0011 gives 0b0111.
        this.zzafy.zzacu = this.zzafy.zzyv | this.zzafy.zzacu;
        this.zzafy.zzadt = this.zzafy.zzzt | this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzabd ^ this.zzafy.zzadt;
        this.zzafy.zzabi = this.zzafy.zzadt ^ this.zzafy.zzabi;
        this.zzafy.zzaae = this.zzafy.zzabi ^ this.zzafy.zzaae;
        // zzabi's previous value has just been folded into zzaae, so it can be discarded here; it
        // is rebuilt from zzyk and the freshly updated zzaae, which is why this statement must
        // follow the XOR chain above.
        this.zzafy.zzabi = this.zzafy.zzyk & this.zzafy.zzaae;
        this.zzafy.zzadt = this.zzafy.zzabi ^ this.zzafy.zzaam;
        this.zzafy.zzabd = this.zzafy.zzaae ^ this.zzafy.zzyk;
        this.zzafy.zzaaq = this.zzafy.zzabd ^ this.zzafy.zzaam;
        // a & ~b keeps the bits of a where b is clear: with zzabd = 0b1100 and zzzo = 0b1010,
        // zzaef becomes 0b0100 before it is XORed with zzaaq.
        this.zzafy.zzaef = this.zzafy.zzabd & ~ this.zzafy.zzzo;
        this.zzafy.zzaef = this.zzafy.zzaaq ^ this.zzafy.zzaef;
        this.zzafy.zzaax = this.zzafy.zzaam & this.zzafy.zzabd;
        // zzzo AND NOT (zzaam AND zzabd): a bit of zzzo survives unless both zzaam and zzabd are
        // set there; with zzzo = 0b1111, zzaam = 0b1100 and zzabd = 0b1010 the result is 0b0111.
        this.zzafy.zzaax = this.zzafy.zzzo & ~ this.zzafy.zzaax;
        this.zzafy.zzaar = this.zzafy.zzaae | this.zzafy.zzyk;
        this.zzafy.zzaay = this.zzafy.zzaar ^ this.zzafy.zzaay;
        this.zzafy.zzadh = this.zzafy.zzaay ^ this.zzafy.zzadh;
        this.zzafy.zzacf = this.zzafy.zzaae ^ this.zzafy.zzacf;
        this.zzafy.zzaay = this.zzafy.zzzo & ~ this.zzafy.zzacf;
        // zzaar = zzyk & ~zzaae is kept for several uses below; masking zzyk again with its
        // complement, as the zzaby step does, reduces to zzyk & zzaae.
        this.zzafy.zzaar = this.zzafy.zzyk & ~ this.zzafy.zzaae;
        this.zzafy.zzaej = this.zzafy.zzaar ^ this.zzafy.zzaej;
        this.zzafy.zzadj = this.zzafy.zzaej & this.zzafy.zzzo;
        this.zzafy.zzadj = this.zzafy.zzaaq ^ this.zzafy.zzadj;
        // zzyk & ~(zzyk & ~zzaae) equals zzyk & zzaae: with zzyk = 0b1100 and zzaae = 0b1010,
        // zzaar is 0b0100 and zzaby comes out 0b1000, the same as 0b1100 & 0b1010.
        this.zzafy.zzaby = this.zzafy.zzyk & ~ this.zzafy.zzaar;
        this.zzafy.zzadg = this.zzafy.zzaam & ~ this.zzafy.zzaby;
        this.zzafy.zzadg = this.zzafy.zzabi ^ this.zzafy.zzadg;
        this.zzafy.zzacm = this.zzafy.zzaby ^ this.zzafy.zzacm;
        // zzacg must read zzacm at this point, after zzacm absorbed zzaby and before zzacm is
        // reset to zzaam & ~zzaar; swapping the two would feed zzacg a different value.
        this.zzafy.zzacg = this.zzafy.zzacm ^ this.zzafy.zzacg;
        // zzacm is rebuilt over four consecutive steps, each reading its own previous result, so
        // together they form a single expression: ((zzaam & ~zzaar) ^ zzaar) & zzzo, XORed with
        // zzaaq.
        this.zzafy.zzacm = this.zzafy.zzaam & ~ this.zzafy.zzaar;
        this.zzafy.zzacm = this.zzafy.zzaar ^ this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzacm & this.zzafy.zzzo;
        this.zzafy.zzacm = this.zzafy.zzaaq ^ this.zzafy.zzacm;
        this.zzafy.zzabi = this.zzafy.zzaam & this.zzafy.zzaar;
        this.zzafy.zzaay = this.zzafy.zzabi ^ this.zzafy.zzaay;
        // zzabi is overwritten only after zzaay has taken zzaam & zzaar from it; its new chain
        // ends in zzadg ^ (zzzo & ~(zzaae ^ (zzaam & ~zzaar))).
        this.zzafy.zzabi = this.zzafy.zzaam & ~ this.zzafy.zzaar;
        this.zzafy.zzabi = this.zzafy.zzaae ^ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzzo & ~ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzadg ^ this.zzafy.zzabi;
        // zzadg = zzaae & ~zzyk, and ORing that with zzyk gives zzaae | zzyk: with zzaae = 0b0110
        // and zzyk = 0b0011, zzadg is 0b0100 and the OR is 0b0111.
        this.zzafy.zzadg = this.zzafy.zzaae & ~ this.zzafy.zzyk;
        this.zzafy.zzabm = this.zzafy.zzadg | this.zzafy.zzyk;
        this.zzafy.zzabm = this.zzafy.zzaam & this.zzafy.zzabm;
        this.zzafy.zzabm = this.zzafy.zzabd ^ this.zzafy.zzabm;
        this.zzafy.zzabm = this.zzafy.zzzo & this.zzafy.zzabm;
        this.zzafy.zzabm = this.zzafy.zzadt ^ this.zzafy.zzabm;
        // zzaam & zzadg is computed again for zzaaq, for zzacf and for zzadg itself, and each time
        // yields the same value, because zzadg is not reassigned until that last use.
        this.zzafy.zzadt = this.zzafy.zzaam & this.zzafy.zzadg;
        this.zzafy.zzadt = this.zzafy.zzaae ^ this.zzafy.zzadt;
        this.zzafy.zzaax = this.zzafy.zzadt ^ this.zzafy.zzaax;
        this.zzafy.zzabd = this.zzafy.zzzo & ~ this.zzafy.zzadt;
        this.zzafy.zzabd = this.zzafy.zzaaq ^ this.zzafy.zzabd;
        this.zzafy.zzaaq = this.zzafy.zzaam & this.zzafy.zzadg;
        this.zzafy.zzaaq = this.zzafy.zzaaq & this.zzafy.zzzo;
        // zzaer is updated with zzadg and then read twice: masked by the complement of zzzo to
        // build zzabs, and ORed with zzzo to form its own new value, so zzabs has to be computed
        // first.
        this.zzafy.zzaer = this.zzafy.zzadg ^ this.zzafy.zzaer;
        this.zzafy.zzabs = this.zzafy.zzaer & ~ this.zzafy.zzzo;
        this.zzafy.zzabs = this.zzafy.zzacf ^ this.zzafy.zzabs;
        this.zzafy.zzaer = this.zzafy.zzzo | this.zzafy.zzaer;
        this.zzafy.zzaer = this.zzafy.zzaej ^ this.zzafy.zzaer;
        this.zzafy.zzacf = this.zzafy.zzaam & this.zzafy.zzadg;
        this.zzafy.zzacf = this.zzafy.zzaar ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzzo | this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzadt ^ this.zzafy.zzacf;
        this.zzafy.zzadt = this.zzafy.zzaam & ~ this.zzafy.zzadg;
        this.zzafy.zzadt = this.zzafy.zzadg ^ this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzzo & this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzaae ^ this.zzafy.zzadt;
        // zzadg is now reused as an accumulator: ANDing its held value (zzaae & ~zzyk) with zzaam
        // keeps only positions set in zzaam and zzaae but clear in zzyk, before the XOR with zzyk
        // and the OR with zzzo.
        this.zzafy.zzadg = this.zzafy.zzaam & this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzyk ^ this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzzo | this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzaej ^ this.zzafy.zzadg;
        this.zzafy.zzaej = this.zzafy.zzaam & this.zzafy.zzaae;
        this.zzafy.zzaej = this.zzafy.zzaby ^ this.zzafy.zzaej;
        // Last use of zzaej's first-block value; the next statement replaces it with zzzd & zzzt,
        // which seeds a second block.
        this.zzafy.zzaaq = this.zzafy.zzaej ^ this.zzafy.zzaaq;
        // zzaej now holds zzzd & zzzt and feeds two chains, one ending in zzadn and one in zzaeo;
        // zzzd is read here with its incoming value, which is replaced much further down.
        this.zzafy.zzaej = this.zzafy.zzzd & this.zzafy.zzzt;
        this.zzafy.zzaes = this.zzafy.zzaej ^ this.zzafy.zzaes;
        this.zzafy.zzaes = this.zzafy.zzaap & this.zzafy.zzaes;
        this.zzafy.zzaes = this.zzafy.zzabz ^ this.zzafy.zzaes;
        this.zzafy.zzadn = this.zzafy.zzaes ^ this.zzafy.zzadn;
        // zzaej & ~zzzl clears the positions where zzzl is set. The same masked value is computed
        // again later for zzaaz and for zzaej, and matches each time because zzzl keeps its
        // incoming value until much later.
        this.zzafy.zzaes = this.zzafy.zzaej & ~ this.zzafy.zzzl;
        this.zzafy.zzaes = this.zzafy.zzacn ^ this.zzafy.zzaes;
        this.zzafy.zzaes = this.zzafy.zzaap & ~ this.zzafy.zzaes;
        this.zzafy.zzaes = this.zzafy.zzacs ^ this.zzafy.zzaes;
        // The OR with zzyn forces to 1 every bit set in zzyn, so at those positions zzaes no
        // longer depends on the chain before it; the XOR with zzaee then flips them back wherever
        // zzaee is 1.
        this.zzafy.zzaes = this.zzafy.zzyn | this.zzafy.zzaes;
        this.zzafy.zzaes = this.zzafy.zzaee ^ this.zzafy.zzaes;
        this.zzafy.zzaeo = this.zzafy.zzaes ^ this.zzafy.zzaeo;
        // zzzw is the pivot of the block that follows: many fields are masked, ORed or XORed with
        // its new value, so this update must run before all of them.
        this.zzafy.zzzw = this.zzafy.zzaeo ^ this.zzafy.zzzw;
        // zzacg's first-block value enters here only as a complement mask, zzzw & ~zzacg; the
        // result is then XORed with zzacf and ANDed with zzaau, so positions clear in zzaau become
        // 0.
        this.zzafy.zzacg = this.zzafy.zzzw & ~ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzacf ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzacg & this.zzafy.zzaau;
        this.zzafy.zzaay = this.zzafy.zzzw & ~ this.zzafy.zzaay;
        this.zzafy.zzaay = this.zzafy.zzaax ^ this.zzafy.zzaay;
        // Both reads of zzyl, here and in the zzacf chain, happen before zzyl is overwritten with
        // zzadz & ~zzzw, so these statements cannot be moved past that assignment.
        this.zzafy.zzaax = this.zzafy.zzyl | this.zzafy.zzzw;
        this.zzafy.zzaax = this.zzafy.zzacy ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzyy | this.zzafy.zzaax;
        this.zzafy.zzacf = this.zzafy.zzzw & this.zzafy.zzaas;
        this.zzafy.zzacf = this.zzafy.zzyl ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzyy | this.zzafy.zzacf;
        this.zzafy.zzyl = this.zzafy.zzadz & ~ this.zzafy.zzzw;
        this.zzafy.zzyl = this.zzafy.zzabj ^ this.zzafy.zzyl;
        this.zzafy.zzacf = this.zzafy.zzyl ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzacf & ~ this.zzafy.zzyq;
        // From here, several fields that were not yet assigned in this call (zzaci, zzaca, zzacw,
        // zzaaz, zzacz, zzadm, zzabk, zzaao, zzacq) fold zzzw into their own old value, so
        // whatever the owner held in them before this call still shapes the results.
        this.zzafy.zzaci = this.zzafy.zzaci | this.zzafy.zzzw;
        this.zzafy.zzaci = this.zzafy.zzaag ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzyy | this.zzafy.zzaci;
        this.zzafy.zzabi = this.zzafy.zzzw & this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzaer ^ this.zzafy.zzabi;
        this.zzafy.zzaca = this.zzafy.zzaca & ~ this.zzafy.zzzw;
        this.zzafy.zzaca = this.zzafy.zzabj ^ this.zzafy.zzaca;
        this.zzafy.zzabg = this.zzafy.zzaca ^ this.zzafy.zzabg;
        this.zzafy.zzacw = this.zzafy.zzacw & ~ this.zzafy.zzzw;
        this.zzafy.zzacw = this.zzafy.zzzo ^ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzacw & ~ this.zzafy.zzyy;
        // Clearing the zzzw positions and then ORing in zzyy leaves every bit set in zzyy at 1,
        // whatever zzaaz held.
        this.zzafy.zzaaz = this.zzafy.zzaaz & ~ this.zzafy.zzzw;
        this.zzafy.zzaaz = this.zzafy.zzyy | this.zzafy.zzaaz;
        this.zzafy.zzadh = this.zzafy.zzzw & ~ this.zzafy.zzadh;
        this.zzafy.zzadh = this.zzafy.zzaaq ^ this.zzafy.zzadh;
        this.zzafy.zzadh = this.zzafy.zzaau & ~ this.zzafy.zzadh;
        this.zzafy.zzadh = this.zzafy.zzaay ^ this.zzafy.zzadh;
        // zzaat takes its new value from the zzadh chain; every later mask built from zzaat sees
        // this updated value, not the one the owner held on entry.
        this.zzafy.zzaat = this.zzafy.zzadh ^ this.zzafy.zzaat;
        this.zzafy.zzabn = this.zzafy.zzabn ^ this.zzafy.zzzw;
        this.zzafy.zzady = this.zzafy.zzabn ^ this.zzafy.zzady;
        this.zzafy.zzadt = this.zzafy.zzzw & ~ this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzabd ^ this.zzafy.zzadt;
        this.zzafy.zzacg = this.zzafy.zzadt ^ this.zzafy.zzacg;
        // zzyt is updated here; later steps use it as a mask (x & ~zzyt and zzyt | x), so this
        // value decides which positions those steps clear or force to 1.
        this.zzafy.zzyt = this.zzafy.zzacg ^ this.zzafy.zzyt;
        this.zzafy.zzacz = this.zzafy.zzacz & ~ this.zzafy.zzzw;
        this.zzafy.zzacz = this.zzafy.zzacy ^ this.zzafy.zzacz;
        this.zzafy.zzaax = this.zzafy.zzacz ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzaax & ~ this.zzafy.zzyq;
        // zzady, set just above from zzabn ^ zzady, is combined here with the zzaax chain; the
        // result updates zzacc, which the following step immediately ORs with zzado.
        this.zzafy.zzaax = this.zzafy.zzady ^ this.zzafy.zzaax;
        this.zzafy.zzacc = this.zzafy.zzaax ^ this.zzafy.zzacc;
        this.zzafy.zzaax = this.zzafy.zzado | this.zzafy.zzacc;
        this.zzafy.zzadj = this.zzafy.zzzw & this.zzafy.zzadj;
        this.zzafy.zzadj = this.zzafy.zzacm ^ this.zzafy.zzadj;
        this.zzafy.zzadj = this.zzafy.zzaau & ~ this.zzafy.zzadj;
        this.zzafy.zzaba = this.zzafy.zzzw & this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzyy | this.zzafy.zzaba;
        this.zzafy.zzabs = this.zzafy.zzzw & ~ this.zzafy.zzabs;
        this.zzafy.zzabs = this.zzafy.zzabm ^ this.zzafy.zzabs;
        this.zzafy.zzabs = this.zzafy.zzaau & this.zzafy.zzabs;
        this.zzafy.zzabs = this.zzafy.zzabi ^ this.zzafy.zzabs;
        this.zzafy.zzadb = this.zzafy.zzabs ^ this.zzafy.zzadb;
        this.zzafy.zzadg = this.zzafy.zzzw & ~ this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzaef ^ this.zzafy.zzadg;
        this.zzafy.zzadj = this.zzafy.zzadg ^ this.zzafy.zzadj;
        // The final XOR with zzyv inverts zzadj wherever zzyv is 1, for example 0b1010 ^ 0b0110 =
        // 0b1100.
        this.zzafy.zzadj = this.zzafy.zzadj ^ this.zzafy.zzyv;
        this.zzafy.zzadm = this.zzafy.zzadm & ~ this.zzafy.zzzw;
        this.zzafy.zzadm = this.zzafy.zzzo ^ this.zzafy.zzadm;
        this.zzafy.zzacw = this.zzafy.zzadm ^ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzyq | this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzabg ^ this.zzafy.zzacw;
        // zzzn takes its new value, and several masks against zzaat follow: zzaat | zzzn for
        // zzacw, and zzzn ^ (zzaat | zzzn), which equals zzaat & ~zzzn, for zzabg; with zzaat =
        // 0b1100 and zzzn = 0b1010 that is 0b1110 ^ 0b1010 = 0b0100.
        this.zzafy.zzzn = this.zzafy.zzacw ^ this.zzafy.zzzn;
        this.zzafy.zzacw = this.zzafy.zzaat | this.zzafy.zzzn;
        this.zzafy.zzabg = this.zzafy.zzaat | this.zzafy.zzzn;
        this.zzafy.zzabg = this.zzafy.zzzn ^ this.zzafy.zzabg;
        // zzzn & ~zzaat is written three times, to zzadm, zzadg and zzaef, giving three equal
        // starting values that then go through different transformations.
        this.zzafy.zzadm = this.zzafy.zzzn & ~ this.zzafy.zzaat;
        this.zzafy.zzadg = this.zzafy.zzzn & ~ this.zzafy.zzaat;
        this.zzafy.zzaef = this.zzafy.zzzn & ~ this.zzafy.zzaat;
        this.zzafy.zzabk = this.zzafy.zzabk | this.zzafy.zzzw;
        this.zzafy.zzabk = this.zzafy.zzadz ^ this.zzafy.zzabk;
        this.zzafy.zzaci = this.zzafy.zzabk ^ this.zzafy.zzaci;
        this.zzafy.zzaao = this.zzafy.zzaao | this.zzafy.zzzw;
        this.zzafy.zzaba = this.zzafy.zzaao ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzyq | this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzaci ^ this.zzafy.zzaba;
        // zzaan is updated from the zzaba chain, and zzaba is immediately reused to hold zzaan &
        // ~zzzx for a later XOR.
        this.zzafy.zzaan = this.zzafy.zzaba ^ this.zzafy.zzaan;
        this.zzafy.zzaba = this.zzafy.zzaan & ~ this.zzafy.zzzx;
        this.zzafy.zzacq = this.zzafy.zzacq | this.zzafy.zzzw;
        this.zzafy.zzacq = this.zzafy.zzaag ^ this.zzafy.zzacq;
        this.zzafy.zzaaz = this.zzafy.zzacq ^ this.zzafy.zzaaz;
        this.zzafy.zzacf = this.zzafy.zzaaz ^ this.zzafy.zzacf;
        // zzaaj gets its new value; zzadb & ~zzaaj is then kept in zzacf for the block that begins
        // once zzyp is updated.
        this.zzafy.zzaaj = this.zzafy.zzacf ^ this.zzafy.zzaaj;
        this.zzafy.zzacf = this.zzafy.zzadb & ~ this.zzafy.zzaaj;
        // zzaej & ~zzzl is computed twice in a row: first into zzaaz, masked by zzaap, then into
        // zzaej itself, which is then XORed with zzacd; saving the first copy in zzaaz is what
        // keeps it available.
        this.zzafy.zzaaz = this.zzafy.zzaej & ~ this.zzafy.zzzl;
        this.zzafy.zzaaz = this.zzafy.zzaap & this.zzafy.zzaaz;
        this.zzafy.zzaej = this.zzafy.zzaej & ~ this.zzafy.zzzl;
        this.zzafy.zzaej = this.zzafy.zzacd ^ this.zzafy.zzaej;
        this.zzafy.zzaaz = this.zzafy.zzaej ^ this.zzafy.zzaaz;
        this.zzafy.zzaaz = this.zzafy.zzyn | this.zzafy.zzaaz;
        this.zzafy.zzaaz = this.zzafy.zzaeq ^ this.zzafy.zzaaz;
        this.zzafy.zzacu = this.zzafy.zzaaz ^ this.zzafy.zzacu;
        // zzzi is refreshed here; the long block that follows builds most of its values from zzzi
        // together with zzym, zzaed, zzadp and zzzq.
        this.zzafy.zzzi = this.zzafy.zzacu ^ this.zzafy.zzzi;
        this.zzafy.zzacu = this.zzafy.zzadp | this.zzafy.zzzi;
        this.zzafy.zzaaz = this.zzafy.zzym | this.zzafy.zzzi;
        // zzaaz here holds zzym | zzzi. zzaaz & ~zzaed is written to both zzaeq and zzacd, and
        // zzaaz & ~zzym, equal to zzzi & ~zzym, goes to zzacq, all before zzaaz changes.
        this.zzafy.zzaeq = this.zzafy.zzaaz & ~ this.zzafy.zzaed;
        this.zzafy.zzaej = this.zzafy.zzadp | this.zzafy.zzaaz;
        this.zzafy.zzacd = this.zzafy.zzaaz & ~ this.zzafy.zzaed;
        this.zzafy.zzacq = this.zzafy.zzaaz & ~ this.zzafy.zzym;
        this.zzafy.zzaag = this.zzafy.zzaed | this.zzafy.zzaaz;
        this.zzafy.zzaci = this.zzafy.zzzi ^ this.zzafy.zzym;
        // zzzi ^ (zzaed | zzaci): positions where zzaed or zzaci is set have zzzi inverted, the
        // others keep zzzi.
        this.zzafy.zzaao = this.zzafy.zzaed | this.zzafy.zzaci;
        this.zzafy.zzaao = this.zzafy.zzzi ^ this.zzafy.zzaao;
        this.zzafy.zzabk = this.zzafy.zzaci & ~ this.zzafy.zzadp;
        this.zzafy.zzact = this.zzafy.zzaci ^ this.zzafy.zzact;
        this.zzafy.zzact = this.zzafy.zzact & ~ this.zzafy.zzadp;
        this.zzafy.zzact = this.zzafy.zzaao ^ this.zzafy.zzact;
        // zzaao is recomputed as zzaci ^ (zzaed | zzaci), which equals zzaed & ~zzaci: with zzaed
        // = 0b1100 and zzaci = 0b1010 that is 0b1110 ^ 0b1010 = 0b0100.
        this.zzafy.zzaao = this.zzafy.zzaed | this.zzafy.zzaci;
        this.zzafy.zzaao = this.zzafy.zzaci ^ this.zzafy.zzaao;
        this.zzafy.zzaej = this.zzafy.zzaao ^ this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzzq | this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzact ^ this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzaej & ~ this.zzafy.zzzy;
        // zzact's previous value has already been folded into zzaej, so it can be reused to hold
        // zzaci ^ zzaed for the zzacq chain further on.
        this.zzafy.zzact = this.zzafy.zzaci ^ this.zzafy.zzaed;
        this.zzafy.zzaao = this.zzafy.zzza & this.zzafy.zzzi;
        this.zzafy.zzadz = this.zzafy.zzzi ^ this.zzafy.zzzq;
        this.zzafy.zzabs = this.zzafy.zzadz ^ this.zzafy.zzza;
        // zzabi here is zzzq | zzzi and serves twice as a complement mask on zzza: first into
        // zzabm, then into zzabi itself, which must come second because it overwrites the mask.
        this.zzafy.zzabi = this.zzafy.zzzq | this.zzafy.zzzi;
        this.zzafy.zzabm = this.zzafy.zzza & ~ this.zzafy.zzabi;
        this.zzafy.zzaei = this.zzafy.zzabm ^ this.zzafy.zzaei;
        this.zzafy.zzaei = this.zzafy.zzys & ~ this.zzafy.zzaei;
        this.zzafy.zzabi = this.zzafy.zzza & ~ this.zzafy.zzabi;
        this.zzafy.zzabm = this.zzafy.zzzi & ~ this.zzafy.zzym;
        // zzabm (zzzi & ~zzym) & ~zzaed is computed three times, into zzacm, zzady and finally
        // zzabm; zzabm is overwritten last so that the first two can still read it.
        this.zzafy.zzacm = this.zzafy.zzabm & ~ this.zzafy.zzaed;
        this.zzafy.zzacm = this.zzafy.zzacq ^ this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzadp | this.zzafy.zzacm;
        this.zzafy.zzacd = this.zzafy.zzabm ^ this.zzafy.zzacd;
        this.zzafy.zzacd = this.zzafy.zzacd & ~ this.zzafy.zzadp;
        this.zzafy.zzady = this.zzafy.zzabm & ~ this.zzafy.zzaed;
        this.zzafy.zzady = this.zzafy.zzzi ^ this.zzafy.zzady;
        this.zzafy.zzacm = this.zzafy.zzady ^ this.zzafy.zzacm;
        this.zzafy.zzabm = this.zzafy.zzabm & ~ this.zzafy.zzaed;
        this.zzafy.zzabm = this.zzafy.zzaci ^ this.zzafy.zzabm;
        this.zzafy.zzach = this.zzafy.zzabm ^ this.zzafy.zzach;
        this.zzafy.zzach = this.zzafy.zzach & ~ this.zzafy.zzzq;
        this.zzafy.zzach = this.zzafy.zzacm ^ this.zzafy.zzach;
        this.zzafy.zzach = this.zzafy.zzach | this.zzafy.zzzy;
        // zzacm = zzzi & zzym, and zzym & ~zzacm then reduces to zzym & ~zzzi: with zzzi = 0b1100
        // and zzym = 0b1010, zzacm is 0b1000 and zzabm 0b0010.
        this.zzafy.zzacm = this.zzafy.zzzi & this.zzafy.zzym;
        this.zzafy.zzabm = this.zzafy.zzym & ~ this.zzafy.zzacm;
        this.zzafy.zzaci = this.zzafy.zzaed | this.zzafy.zzabm;
        this.zzafy.zzaci = this.zzafy.zzacq ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaci & ~ this.zzafy.zzadp;
        // zzacq is first zzaed | zzabm and is read into zzacu before being ORed with zzadp and
        // XORed with zzact.
        this.zzafy.zzacq = this.zzafy.zzaed | this.zzafy.zzabm;
        this.zzafy.zzacu = this.zzafy.zzacq ^ this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzacu & ~ this.zzafy.zzzq;
        this.zzafy.zzacq = this.zzafy.zzadp | this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzact ^ this.zzafy.zzacq;
        this.zzafy.zzaag = this.zzafy.zzabm ^ this.zzafy.zzaag;
        this.zzafy.zzabk = this.zzafy.zzaag ^ this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzabk & ~ this.zzafy.zzzq;
        this.zzafy.zzaag = this.zzafy.zzaag & ~ this.zzafy.zzadp;
        this.zzafy.zzaag = this.zzafy.zzzi ^ this.zzafy.zzaag;
        this.zzafy.zzabk = this.zzafy.zzaag ^ this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzzy | this.zzafy.zzabk;
        // zzacm ^ (zzacm & ~zzaed) equals zzacm & zzaed: with zzacm = 0b1110 and zzaed = 0b0110
        // the masked value is 0b1000 and the XOR gives 0b0110.
        this.zzafy.zzaag = this.zzafy.zzacm & ~ this.zzafy.zzaed;
        this.zzafy.zzaag = this.zzafy.zzacm ^ this.zzafy.zzaag;
        this.zzafy.zzaag = this.zzafy.zzaag & ~ this.zzafy.zzadp;
        // zzaeq still holds zzaaz & ~zzaed from earlier in this block; XORing in zzacm and then
        // zzadp makes it one input of the zzaag chain.
        this.zzafy.zzaeq = this.zzafy.zzacm ^ this.zzafy.zzaeq;
        this.zzafy.zzaeq = this.zzafy.zzaeq ^ this.zzafy.zzadp;
        this.zzafy.zzabm = this.zzafy.zzaed | this.zzafy.zzacm;
        this.zzafy.zzabm = this.zzafy.zzaaz ^ this.zzafy.zzabm;
        this.zzafy.zzacd = this.zzafy.zzabm ^ this.zzafy.zzacd;
        this.zzafy.zzacm = this.zzafy.zzacm & ~ this.zzafy.zzaed;
        this.zzafy.zzacm = this.zzafy.zzzi ^ this.zzafy.zzacm;
        this.zzafy.zzaag = this.zzafy.zzacm ^ this.zzafy.zzaag;
        this.zzafy.zzaag = this.zzafy.zzaag & ~ this.zzafy.zzzq;
        this.zzafy.zzaag = this.zzafy.zzaeq ^ this.zzafy.zzaag;
        this.zzafy.zzabk = this.zzafy.zzaag ^ this.zzafy.zzabk;
        // zzzd receives the XOR of the zzabk chain. Its incoming value was already used at the
        // start of the second block; from now on, the many masks built from zzzd see this new
        // value.
        this.zzafy.zzzd = this.zzafy.zzabk ^ this.zzafy.zzzd;
        this.zzafy.zzabk = this.zzafy.zzym & ~ this.zzafy.zzzi;
        this.zzafy.zzack = this.zzafy.zzabk ^ this.zzafy.zzack;
        this.zzafy.zzadf = this.zzafy.zzack ^ this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzzq | this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzacd ^ this.zzafy.zzadf;
        this.zzafy.zzach = this.zzafy.zzadf ^ this.zzafy.zzach;
        // zzabv is updated, then zzabv | zzacc is written to zzach, zzacd, zzacm, zzabm and zzaaz,
        // and zzacc & ~zzabv to zzadf and zzaeq; these equal copies are transformed differently
        // afterwards.
        this.zzafy.zzabv = this.zzafy.zzach ^ this.zzafy.zzabv;
        this.zzafy.zzach = this.zzafy.zzabv | this.zzafy.zzacc;
        this.zzafy.zzadf = this.zzafy.zzacc & ~ this.zzafy.zzabv;
        this.zzafy.zzacd = this.zzafy.zzabv | this.zzafy.zzacc;
        this.zzafy.zzaag = this.zzafy.zzado & this.zzafy.zzacd;
        this.zzafy.zzaag = this.zzafy.zzadf ^ this.zzafy.zzaag;
        this.zzafy.zzaag = this.zzafy.zzyt | this.zzafy.zzaag;
        this.zzafy.zzacd = this.zzafy.zzacd & ~ this.zzafy.zzyt;
        this.zzafy.zzaeq = this.zzafy.zzacc & ~ this.zzafy.zzabv;
        this.zzafy.zzacm = this.zzafy.zzabv | this.zzafy.zzacc;
        this.zzafy.zzabm = this.zzafy.zzabv | this.zzafy.zzacc;
        this.zzafy.zzaaz = this.zzafy.zzabv | this.zzafy.zzacc;
        // zzacc ^ (zzabv | zzacc) equals zzabv & ~zzacc: with zzabv = 0b1100 and zzacc = 0b1010
        // that is 0b1110 ^ 0b1010 = 0b0100.
        this.zzafy.zzaaz = this.zzafy.zzacc ^ this.zzafy.zzaaz;
        this.zzafy.zzaci = this.zzafy.zzack ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaci ^ this.zzafy.zzzq;
        this.zzafy.zzaej = this.zzafy.zzaci ^ this.zzafy.zzaej;
        // zzzv takes its new value, and the following statements build a family of masks from
        // zzzv, zzzn and zzaat.
        this.zzafy.zzzv = this.zzafy.zzaej ^ this.zzafy.zzzv;
        this.zzafy.zzaej = this.zzafy.zzzv ^ this.zzafy.zzzn;
        this.zzafy.zzadg = this.zzafy.zzaej ^ this.zzafy.zzadg;
        this.zzafy.zzaci = this.zzafy.zzaej & ~ this.zzafy.zzaat;
        this.zzafy.zzaci = this.zzafy.zzzv ^ this.zzafy.zzaci;
        this.zzafy.zzack = this.zzafy.zzaej ^ this.zzafy.zzaat;
        this.zzafy.zzact = this.zzafy.zzzv & this.zzafy.zzzn;
        this.zzafy.zzacw = this.zzafy.zzact ^ this.zzafy.zzacw;
        // zzact = zzzn & ~zzzv, and zzzn & ~zzact then reduces to zzzn & zzzv: with zzzn = 0b1100
        // and zzzv = 0b1010, zzact is 0b0100 and zzady 0b1000.
        this.zzafy.zzact = this.zzafy.zzzn & ~ this.zzafy.zzzv;
        this.zzafy.zzady = this.zzafy.zzzn & ~ this.zzafy.zzact;
        this.zzafy.zzacz = this.zzafy.zzact & ~ this.zzafy.zzaat;
        this.zzafy.zzacz = this.zzafy.zzzn ^ this.zzafy.zzacz;
        this.zzafy.zzacy = this.zzafy.zzact ^ this.zzafy.zzaat;
        this.zzafy.zzacg = this.zzafy.zzact & ~ this.zzafy.zzaat;
        this.zzafy.zzacg = this.zzafy.zzzv ^ this.zzafy.zzacg;
        this.zzafy.zzadt = this.zzafy.zzzv & ~ this.zzafy.zzzn;
        this.zzafy.zzadm = this.zzafy.zzadt ^ this.zzafy.zzadm;
        // zzadt ^ (zzaat | zzadt) equals zzaat & ~zzadt; zzabn is given the OR alone, and zzadh
        // the opposite mask zzadt & ~zzaat.
        this.zzafy.zzabd = this.zzafy.zzaat | this.zzafy.zzadt;
        this.zzafy.zzabd = this.zzafy.zzadt ^ this.zzafy.zzabd;
        this.zzafy.zzabn = this.zzafy.zzaat | this.zzafy.zzadt;
        this.zzafy.zzadh = this.zzafy.zzadt & ~ this.zzafy.zzaat;
        // After zzadt is widened to zzzn | zzadt, zzadt & ~zzaat is written to both zzaay and
        // zzadt; only zzadt is then XORed with zzady.
        this.zzafy.zzadt = this.zzafy.zzzn | this.zzafy.zzadt;
        this.zzafy.zzaay = this.zzafy.zzadt & ~ this.zzafy.zzaat;
        this.zzafy.zzadt = this.zzafy.zzadt & ~ this.zzafy.zzaat;
        this.zzafy.zzadt = this.zzafy.zzady ^ this.zzafy.zzadt;
        this.zzafy.zzaaq = this.zzafy.zzzn | this.zzafy.zzzv;
        this.zzafy.zzaay = this.zzafy.zzaaq ^ this.zzafy.zzaay;
        this.zzafy.zzaca = this.zzafy.zzaat | this.zzafy.zzaaq;
        this.zzafy.zzaca = this.zzafy.zzaej ^ this.zzafy.zzaca;
        // zzabk still holds zzym & ~zzzi from the earlier block; it is masked by ~zzadp and merged
        // into zzacu and zzabk before zzabk is reset to zzzq & ~zzzi.
        this.zzafy.zzabk = this.zzafy.zzabk & ~ this.zzafy.zzadp;
        this.zzafy.zzacu = this.zzafy.zzabk ^ this.zzafy.zzacu;
        this.zzafy.zzacu = this.zzafy.zzzy | this.zzafy.zzacu;
        this.zzafy.zzabk = this.zzafy.zzzq | this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzacq ^ this.zzafy.zzabk;
        this.zzafy.zzacu = this.zzafy.zzabk ^ this.zzafy.zzacu;
        // zzyz is updated here; it is used later as an OR term and a complement mask once zzyr
        // changes.
        this.zzafy.zzyz = this.zzafy.zzacu ^ this.zzafy.zzyz;
        this.zzafy.zzacu = this.zzafy.zzzi & this.zzafy.zzzq;
        this.zzafy.zzaao = this.zzafy.zzacu ^ this.zzafy.zzaao;
        this.zzafy.zzacu = this.zzafy.zzza & this.zzafy.zzacu;
        // zzabk = zzzq & ~zzzi, and zzzq & ~zzabk reduces to zzzq & zzzi: with zzzq = 0b0110 and
        // zzzi = 0b0011, zzabk is 0b0100 and zzaao 0b0010.
        this.zzafy.zzabk = this.zzafy.zzzq & ~ this.zzafy.zzzi;
        this.zzafy.zzacq = this.zzafy.zzabk | this.zzafy.zzyk;
        this.zzafy.zzacq = this.zzafy.zzaao ^ this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzys & ~ this.zzafy.zzacq;
        this.zzafy.zzaao = this.zzafy.zzzq & ~ this.zzafy.zzabk;
        this.zzafy.zzabj = this.zzafy.zzaao & ~ this.zzafy.zzyk;
        this.zzafy.zzaer = this.zzafy.zzza & ~ this.zzafy.zzaao;
        this.zzafy.zzaer = this.zzafy.zzzi ^ this.zzafy.zzaer;
        this.zzafy.zzaao = this.zzafy.zzyk | this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzzi ^ this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzys & ~ this.zzafy.zzaao;
        // zzza & zzabk is written to both zzyl and zzaer; zzyl keeps it for the zzaeo chain, while
        // zzaer is first overwritten and only later re-set to the same AND.
        this.zzafy.zzyl = this.zzafy.zzza & this.zzafy.zzabk;
        this.zzafy.zzacj = this.zzafy.zzabk ^ this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzacj | this.zzafy.zzyk;
        this.zzafy.zzacj = this.zzafy.zzaer ^ this.zzafy.zzacj;
        this.zzafy.zzaer = this.zzafy.zzza & this.zzafy.zzabk;
        this.zzafy.zzacu = this.zzafy.zzabk ^ this.zzafy.zzacu;
        // zzaeo = zzzi & ~zzzq. ORing it with zzzq later gives zzzq | zzzi, since the bits it
        // removed are exactly those zzzq supplies.
        this.zzafy.zzaeo = this.zzafy.zzzi & ~ this.zzafy.zzzq;
        this.zzafy.zzaes = this.zzafy.zzza & this.zzafy.zzaeo;
        this.zzafy.zzaes = this.zzafy.zzabk ^ this.zzafy.zzaes;
        // zzaes is read here, ORed with zzyk, before being overwritten by the same OR and XORed
        // with zzacu; both copies start equal and diverge afterwards.
        this.zzafy.zzabk = this.zzafy.zzaes | this.zzafy.zzyk;
        this.zzafy.zzabk = this.zzafy.zzabb ^ this.zzafy.zzabk;
        this.zzafy.zzaes = this.zzafy.zzaes | this.zzafy.zzyk;
        this.zzafy.zzaes = this.zzafy.zzacu ^ this.zzafy.zzaes;
        this.zzafy.zzacq = this.zzafy.zzaes ^ this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzacq & ~ this.zzafy.zzaau;
        this.zzafy.zzaer = this.zzafy.zzaeo ^ this.zzafy.zzaer;
        this.zzafy.zzabi = this.zzafy.zzaeo ^ this.zzafy.zzabi;
        this.zzafy.zzaes = this.zzafy.zzyk | this.zzafy.zzabi;
        this.zzafy.zzaes = this.zzafy.zzabs ^ this.zzafy.zzaes;
        this.zzafy.zzaao = this.zzafy.zzaes ^ this.zzafy.zzaao;
        this.zzafy.zzabj = this.zzafy.zzabi ^ this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzys & ~ this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzacj ^ this.zzafy.zzabj;
        this.zzafy.zzabi = this.zzafy.zzys & this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzabf ^ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzaau | this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzabj ^ this.zzafy.zzabi;
        // zzzz is updated from the zzabi chain, which ends with an OR by zzaau, so every bit set
        // in zzaau is 1 in the value XORed into zzzz.
        this.zzafy.zzzz = this.zzafy.zzabi ^ this.zzafy.zzzz;
        this.zzafy.zzaeo = this.zzafy.zzzq | this.zzafy.zzaeo;
        this.zzafy.zzabi = this.zzafy.zzaeo & ~ this.zzafy.zzyk;
        this.zzafy.zzabi = this.zzafy.zzaer ^ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzys & ~ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzabk ^ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzaau & ~ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzaao ^ this.zzafy.zzabi;
        // zzzp is updated, and a dense block of masks from zzzp, zzaan, zzzx and zzaat follows.
        // Many results are equal, for example zzaan & ~zzzp goes to zzabj, zzabf, zzaby, zzaek and
        // zzabp, and they diverge only through the XORs applied afterwards.
        this.zzafy.zzzp = this.zzafy.zzabi ^ this.zzafy.zzzp;
        this.zzafy.zzabi = this.zzafy.zzaan & this.zzafy.zzzp;
        this.zzafy.zzabk = this.zzafy.zzzp ^ this.zzafy.zzzx;
        this.zzafy.zzabi = this.zzafy.zzabk ^ this.zzafy.zzabi;
        this.zzafy.zzaer = this.zzafy.zzaan & ~ this.zzafy.zzabk;
        this.zzafy.zzaer = this.zzafy.zzzp ^ this.zzafy.zzaer;
        this.zzafy.zzabj = this.zzafy.zzaan & ~ this.zzafy.zzzp;
        this.zzafy.zzabf = this.zzafy.zzaan & ~ this.zzafy.zzzp;
        // zzacj = zzzp & ~zzaat, and zzzp & ~zzacj reduces to zzzp & zzaat, the same value zzacu
        // receives next.
        this.zzafy.zzacj = this.zzafy.zzzp & ~ this.zzafy.zzaat;
        this.zzafy.zzaes = this.zzafy.zzzp & ~ this.zzafy.zzacj;
        this.zzafy.zzacu = this.zzafy.zzaat & this.zzafy.zzzp;
        this.zzafy.zzabb = this.zzafy.zzzp & ~ this.zzafy.zzzx;
        // zzaan & zzabb is written to both zzaee and zzacs; each is then XORed with a different
        // term.
        this.zzafy.zzaee = this.zzafy.zzaan & this.zzafy.zzabb;
        this.zzafy.zzacs = this.zzafy.zzaan & this.zzafy.zzabb;
        // zzabb | zzzx equals zzzp | zzzx because zzabb is zzzp & ~zzzx: with zzzp = 0b1100 and
        // zzzx = 0b1010, zzabb is 0b0100 and the OR is 0b1110.
        this.zzafy.zzacn = this.zzafy.zzabb | this.zzafy.zzzx;
        this.zzafy.zzabz = this.zzafy.zzaan & this.zzafy.zzacn;
        this.zzafy.zzabz = this.zzafy.zzabb ^ this.zzafy.zzabz;
        this.zzafy.zzacn = this.zzafy.zzaan & this.zzafy.zzacn;
        this.zzafy.zzaby = this.zzafy.zzzx & this.zzafy.zzzp;
        this.zzafy.zzaee = this.zzafy.zzaby ^ this.zzafy.zzaee;
        this.zzafy.zzaar = this.zzafy.zzaan & this.zzafy.zzaby;
        this.zzafy.zzabf = this.zzafy.zzaby ^ this.zzafy.zzabf;
        this.zzafy.zzaby = this.zzafy.zzaan & ~ this.zzafy.zzzp;
        this.zzafy.zzaby = this.zzafy.zzabk ^ this.zzafy.zzaby;
        this.zzafy.zzabe = this.zzafy.zzaat & ~ this.zzafy.zzzp;
        // zzzp | (zzaat & ~zzzp) equals zzzp | zzaat; zzzm keeps this for the zzyr block later.
        this.zzafy.zzzm = this.zzafy.zzzp | this.zzafy.zzabe;
        this.zzafy.zzaea = this.zzafy.zzzx & ~ this.zzafy.zzzp;
        this.zzafy.zzabo = this.zzafy.zzaan & this.zzafy.zzaea;
        this.zzafy.zzabo = this.zzafy.zzabk ^ this.zzafy.zzabo;
        this.zzafy.zzacx = this.zzafy.zzaan & this.zzafy.zzaea;
        // zzzx & ~(zzzx & ~zzzp) reduces to zzzx & zzzp, the same value zzaby held a few
        // statements earlier.
        this.zzafy.zzabw = this.zzafy.zzzx & ~ this.zzafy.zzaea;
        this.zzafy.zzaba = this.zzafy.zzabw ^ this.zzafy.zzaba;
        this.zzafy.zzaec = this.zzafy.zzaan & ~ this.zzafy.zzabw;
        this.zzafy.zzaec = this.zzafy.zzzx ^ this.zzafy.zzaec;
        this.zzafy.zzaar = this.zzafy.zzabw ^ this.zzafy.zzaar;
        this.zzafy.zzaea = this.zzafy.zzaan & this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzzx ^ this.zzafy.zzaea;
        this.zzafy.zzacp = this.zzafy.zzaat ^ this.zzafy.zzzp;
        this.zzafy.zzaek = this.zzafy.zzaan & ~ this.zzafy.zzzp;
        this.zzafy.zzaek = this.zzafy.zzzp ^ this.zzafy.zzaek;
        this.zzafy.zzabp = this.zzafy.zzzp | this.zzafy.zzzx;
        this.zzafy.zzabj = this.zzafy.zzabp ^ this.zzafy.zzabj;
        this.zzafy.zzaet = this.zzafy.zzaan & ~ this.zzafy.zzabp;
        this.zzafy.zzaet = this.zzafy.zzabk ^ this.zzafy.zzaet;
        this.zzafy.zzacx = this.zzafy.zzabp ^ this.zzafy.zzacx;
        this.zzafy.zzacs = this.zzafy.zzabp ^ this.zzafy.zzacs;
        this.zzafy.zzabp = this.zzafy.zzaan & ~ this.zzafy.zzzp;
        this.zzafy.zzabp = this.zzafy.zzzx ^ this.zzafy.zzabp;
        // zzabk is rebuilt from zzza, zzaeo and zzyk, and the resulting chain passes through zzads
        // and zzacq into zzabq, which the zzyp block later uses as a mask.
        this.zzafy.zzabk = this.zzafy.zzza & this.zzafy.zzaeo;
        this.zzafy.zzabk = this.zzafy.zzyk & this.zzafy.zzabk;
        this.zzafy.zzabk = this.zzafy.zzabs ^ this.zzafy.zzabk;
        this.zzafy.zzads = this.zzafy.zzabk ^ this.zzafy.zzads;
        this.zzafy.zzacq = this.zzafy.zzads ^ this.zzafy.zzacq;
        this.zzafy.zzabq = this.zzafy.zzacq ^ this.zzafy.zzabq;
        this.zzafy.zzaeo = this.zzafy.zzza & this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzadz ^ this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzaeo | this.zzafy.zzyk;
        this.zzafy.zzaeo = this.zzafy.zzyl ^ this.zzafy.zzaeo;
        this.zzafy.zzaei = this.zzafy.zzaeo ^ this.zzafy.zzaei;
        this.zzafy.zzaei = this.zzafy.zzaau | this.zzafy.zzaei;
        this.zzafy.zzaei = this.zzafy.zzaao ^ this.zzafy.zzaei;
        this.zzafy.zzaei = this.zzafy.zzaei ^ this.zzafy.zzzl;
        // zzzt is read here with its incoming value; it is replaced much further down, so this
        // chain into zzze must stay ahead of that replacement.
        this.zzafy.zzabr = this.zzafy.zzabr & ~ this.zzafy.zzzt;
        this.zzafy.zzabr = this.zzafy.zzadq ^ this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzaab & ~ this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzabh ^ this.zzafy.zzabr;
        this.zzafy.zzze = this.zzafy.zzabr ^ this.zzafy.zzze;
        // zzabr = zzze & zzyo, and zzyo & ~zzabr reduces to zzyo & ~zzze: with zzze = 0b1100 and
        // zzyo = 0b1010, zzabr is 0b1000 and zzabh 0b0010.
        this.zzafy.zzabr = this.zzafy.zzze & this.zzafy.zzyo;
        this.zzafy.zzabh = this.zzafy.zzyo & ~ this.zzafy.zzabr;
        this.zzafy.zzaab = this.zzafy.zzzu & this.zzafy.zzabr;
        this.zzafy.zzaab = this.zzafy.zzabr ^ this.zzafy.zzaab;
        // zzzu & ~zzabr is computed four times in this run, and zzabr is replaced by that same
        // value only in the last one, after every other statement has read it.
        this.zzafy.zzadq = this.zzafy.zzzu & ~ this.zzafy.zzabr;
        this.zzafy.zzadq = this.zzafy.zzabr ^ this.zzafy.zzadq;
        this.zzafy.zzadq = this.zzafy.zzyw & this.zzafy.zzadq;
        this.zzafy.zzaao = this.zzafy.zzzu & ~ this.zzafy.zzabr;
        this.zzafy.zzaao = this.zzafy.zzabh ^ this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzyw & ~ this.zzafy.zzaao;
        this.zzafy.zzabh = this.zzafy.zzzu & ~ this.zzafy.zzabr;
        this.zzafy.zzaeo = this.zzafy.zzzu & this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzzu & ~ this.zzafy.zzabr;
        // zzyl now holds zzze ^ zzyo; it feeds both complement masks by zzyw and ANDs with zzzu
        // below.
        this.zzafy.zzyl = this.zzafy.zzze ^ this.zzafy.zzyo;
        this.zzafy.zzadz = this.zzafy.zzyw & ~ this.zzafy.zzyl;
        this.zzafy.zzadz = this.zzafy.zzaab ^ this.zzafy.zzadz;
        this.zzafy.zzadz = this.zzafy.zzadc | this.zzafy.zzadz;
        this.zzafy.zzaeo = this.zzafy.zzyl ^ this.zzafy.zzaeo;
        this.zzafy.zzadq = this.zzafy.zzaeo ^ this.zzafy.zzadq;
        this.zzafy.zzaeo = this.zzafy.zzyw & ~ this.zzafy.zzyl;
        this.zzafy.zzaab = this.zzafy.zzzu & this.zzafy.zzyl;
        this.zzafy.zzaab = this.zzafy.zzyo ^ this.zzafy.zzaab;
        this.zzafy.zzaao = this.zzafy.zzaab ^ this.zzafy.zzaao;
        this.zzafy.zzaab = this.zzafy.zzzu & this.zzafy.zzyl;
        this.zzafy.zzaab = this.zzafy.zzze ^ this.zzafy.zzaab;
        this.zzafy.zzacq = this.zzafy.zzyw & ~ this.zzafy.zzaab;
        this.zzafy.zzacq = this.zzafy.zzze ^ this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzacq & ~ this.zzafy.zzadc;
        this.zzafy.zzads = this.zzafy.zzyw & ~ this.zzafy.zzaab;
        this.zzafy.zzads = this.zzafy.zzabh ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzadc | this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzadq ^ this.zzafy.zzads;
        // zzadq is reused as zzze | zzyo, read as a mask by zzabh and zzaab before its last use in
        // the zzabr update.
        this.zzafy.zzadq = this.zzafy.zzze | this.zzafy.zzyo;
        this.zzafy.zzabh = this.zzafy.zzzu & this.zzafy.zzadq;
        this.zzafy.zzabh = this.zzafy.zzyo ^ this.zzafy.zzabh;
        this.zzafy.zzabh = this.zzafy.zzyw | this.zzafy.zzabh;
        this.zzafy.zzabh = this.zzafy.zzaab ^ this.zzafy.zzabh;
        this.zzafy.zzadz = this.zzafy.zzabh ^ this.zzafy.zzadz;
        // zzabh must read zzadz before zzadz is widened by ORing in zzade.
        this.zzafy.zzabh = this.zzafy.zzade & this.zzafy.zzadz;
        this.zzafy.zzadz = this.zzafy.zzadz | this.zzafy.zzade;
        this.zzafy.zzaab = this.zzafy.zzzu & ~ this.zzafy.zzadq;
        this.zzafy.zzaab = this.zzafy.zzyl ^ this.zzafy.zzaab;
        this.zzafy.zzaeo = this.zzafy.zzaab ^ this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzaeo & ~ this.zzafy.zzadc;
        this.zzafy.zzaeo = this.zzafy.zzaao ^ this.zzafy.zzaeo;
        this.zzafy.zzaao = this.zzafy.zzaeo & ~ this.zzafy.zzade;
        this.zzafy.zzaao = this.zzafy.zzads ^ this.zzafy.zzaao;
        // zzaav is updated and then masks the zzzp, zzzx and zzaan terms built above, while zzabv
        // decides, through zzabv | x and x & ~zzabv, which positions are forced to 1 or cleared.
        this.zzafy.zzaav = this.zzafy.zzaao ^ this.zzafy.zzaav;
        this.zzafy.zzaao = this.zzafy.zzaav & ~ this.zzafy.zzaby;
        this.zzafy.zzaao = this.zzafy.zzaer ^ this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzabv | this.zzafy.zzaao;
        this.zzafy.zzabw = this.zzafy.zzaav & ~ this.zzafy.zzabw;
        this.zzafy.zzabw = this.zzafy.zzacn ^ this.zzafy.zzabw;
        this.zzafy.zzabz = this.zzafy.zzabz | this.zzafy.zzaav;
        this.zzafy.zzabz = this.zzafy.zzaec ^ this.zzafy.zzabz;
        this.zzafy.zzacn = this.zzafy.zzaav & this.zzafy.zzacs;
        this.zzafy.zzacn = this.zzafy.zzaba ^ this.zzafy.zzacn;
        this.zzafy.zzabp = this.zzafy.zzaav & this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzaet ^ this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzabv | this.zzafy.zzabp;
        // zzzx & ~zzaav keeps zzzx only where zzaav is 0; the XOR with zzaee then makes zzaer
        // equal zzaee wherever zzaav is 1.
        this.zzafy.zzaer = this.zzafy.zzzx & ~ this.zzafy.zzaav;
        this.zzafy.zzaer = this.zzafy.zzaee ^ this.zzafy.zzaer;
        this.zzafy.zzaab = this.zzafy.zzaav & ~ this.zzafy.zzacs;
        this.zzafy.zzaab = this.zzafy.zzaby ^ this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzaab & ~ this.zzafy.zzabv;
        this.zzafy.zzaab = this.zzafy.zzacn ^ this.zzafy.zzaab;
        this.zzafy.zzacn = this.zzafy.zzaav & this.zzafy.zzaee;
        this.zzafy.zzacn = this.zzafy.zzaee ^ this.zzafy.zzacn;
        this.zzafy.zzacn = this.zzafy.zzabv | this.zzafy.zzacn;
        this.zzafy.zzacn = this.zzafy.zzabw ^ this.zzafy.zzacn;
        this.zzafy.zzacx = this.zzafy.zzaav & ~ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzzp ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzacx & ~ this.zzafy.zzabv;
        this.zzafy.zzacx = this.zzafy.zzabz ^ this.zzafy.zzacx;
        this.zzafy.zzabf = this.zzafy.zzaav & this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzaec ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzabf & ~ this.zzafy.zzabv;
        this.zzafy.zzaec = this.zzafy.zzabj | this.zzafy.zzaav;
        this.zzafy.zzaec = this.zzafy.zzacs ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaec & ~ this.zzafy.zzabv;
        this.zzafy.zzaec = this.zzafy.zzaer ^ this.zzafy.zzaec;
        this.zzafy.zzabj = this.zzafy.zzaav & ~ this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzaek ^ this.zzafy.zzabj;
        this.zzafy.zzabf = this.zzafy.zzabj ^ this.zzafy.zzabf;
        this.zzafy.zzabi = this.zzafy.zzaav & ~ this.zzafy.zzabi;
        this.zzafy.zzabi = this.zzafy.zzabb ^ this.zzafy.zzabi;
        this.zzafy.zzaao = this.zzafy.zzabi ^ this.zzafy.zzaao;
        this.zzafy.zzaek = this.zzafy.zzaav & this.zzafy.zzaek;
        this.zzafy.zzaek = this.zzafy.zzaet ^ this.zzafy.zzaek;
        this.zzafy.zzabp = this.zzafy.zzaek ^ this.zzafy.zzabp;
        this.zzafy.zzaea = this.zzafy.zzaea & ~ this.zzafy.zzaav;
        this.zzafy.zzaea = this.zzafy.zzaba ^ this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzabv | this.zzafy.zzaea;
        this.zzafy.zzaar = this.zzafy.zzaav & ~ this.zzafy.zzaar;
        this.zzafy.zzaar = this.zzafy.zzabo ^ this.zzafy.zzaar;
        this.zzafy.zzaea = this.zzafy.zzaar ^ this.zzafy.zzaea;
        // zzaeo is combined with zzade and zzads to update zzaal, which the zzyr block later uses
        // as a mask.
        this.zzafy.zzaeo = this.zzafy.zzade & ~ this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzads ^ this.zzafy.zzaeo;
        this.zzafy.zzaal = this.zzafy.zzaeo ^ this.zzafy.zzaal;
        this.zzafy.zzabr = this.zzafy.zzadq ^ this.zzafy.zzabr;
        this.zzafy.zzabx = this.zzafy.zzabr ^ this.zzafy.zzabx;
        this.zzafy.zzacq = this.zzafy.zzabx ^ this.zzafy.zzacq;
        this.zzafy.zzadz = this.zzafy.zzacq ^ this.zzafy.zzadz;
        this.zzafy.zzaah = this.zzafy.zzadz ^ this.zzafy.zzaah;
        // zzabh is rebuilt from zzacq and then XORed with zzzt, which still holds its incoming
        // value here.
        this.zzafy.zzabh = this.zzafy.zzacq ^ this.zzafy.zzabh;
        this.zzafy.zzabh = this.zzafy.zzabh ^ this.zzafy.zzzt;
        // zzabh ^ (zzzd & zzabh) equals zzabh & ~zzzd; zzzd & zzabh is also kept whole in zzadz,
        // and zzzd & ~zzabh in zzabx.
        this.zzafy.zzacq = this.zzafy.zzzd & this.zzafy.zzabh;
        this.zzafy.zzacq = this.zzafy.zzabh ^ this.zzafy.zzacq;
        this.zzafy.zzadz = this.zzafy.zzzd & this.zzafy.zzabh;
        this.zzafy.zzabx = this.zzafy.zzzd & ~ this.zzafy.zzabh;
        // zzzt ^ (zzzl | zzzt) equals zzzl & ~zzzt: with zzzl = 0b1100 and zzzt = 0b1010 that is
        // 0b1110 ^ 0b1010 = 0b0100.
        this.zzafy.zzzl = this.zzafy.zzzl | this.zzafy.zzzt;
        this.zzafy.zzzl = this.zzafy.zzzt ^ this.zzafy.zzzl;
        this.zzafy.zzadk = this.zzafy.zzzl ^ this.zzafy.zzadk;
        this.zzafy.zzadk = this.zzafy.zzadk & ~ this.zzafy.zzyn;
        this.zzafy.zzadk = this.zzafy.zzaen ^ this.zzafy.zzadk;
        this.zzafy.zzadk = this.zzafy.zzadk & ~ this.zzafy.zzyv;
        this.zzafy.zzadk = this.zzafy.zzadn ^ this.zzafy.zzadk;
        // zzaaa is updated, and the next statements mask many fields with it (x & zzaaa, zzaaa &
        // ~x, x | zzaaa) and then with zzade, which still has its incoming value.
        this.zzafy.zzaaa = this.zzafy.zzadk ^ this.zzafy.zzaaa;
        // zzade & ~(zzzb & ~zzaaa): a bit of zzade survives unless zzzb is set and zzaaa is clear
        // there.
        this.zzafy.zzzb = this.zzafy.zzzb & ~ this.zzafy.zzaaa;
        this.zzafy.zzzb = this.zzafy.zzade & ~ this.zzafy.zzzb;
        this.zzafy.zzadk = this.zzafy.zzaaa & this.zzafy.zzadd;
        this.zzafy.zzadk = this.zzafy.zzabl ^ this.zzafy.zzadk;
        this.zzafy.zzzb = this.zzafy.zzadk ^ this.zzafy.zzzb;
        this.zzafy.zzadr = this.zzafy.zzaaa & this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzacr ^ this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzade & this.zzafy.zzadr;
        this.zzafy.zzadk = this.zzafy.zzaaa & ~ this.zzafy.zzzj;
        this.zzafy.zzadk = this.zzafy.zzaaw ^ this.zzafy.zzadk;
        this.zzafy.zzadk = this.zzafy.zzade & ~ this.zzafy.zzadk;
        this.zzafy.zzaaw = this.zzafy.zzaaa & ~ this.zzafy.zzaai;
        this.zzafy.zzaaw = this.zzafy.zzadi ^ this.zzafy.zzaaw;
        this.zzafy.zzacb = this.zzafy.zzaaa & ~ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzadw ^ this.zzafy.zzacb;
        this.zzafy.zzadv = this.zzafy.zzaaa & ~ this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzaeb ^ this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzade & ~ this.zzafy.zzadv;
        this.zzafy.zzadd = this.zzafy.zzadd | this.zzafy.zzaaa;
        this.zzafy.zzadd = this.zzafy.zzaai ^ this.zzafy.zzadd;
        this.zzafy.zzadk = this.zzafy.zzadd ^ this.zzafy.zzadk;
        this.zzafy.zzadk = this.zzafy.zzadk & ~ this.zzafy.zzzs;
        this.zzafy.zzadk = this.zzafy.zzzb ^ this.zzafy.zzadk;
        // zzaap is updated and paired with zzabh and zzzd in the masks that follow; zzzd & zzaap
        // is computed twice, into zzadk and zzaet.
        this.zzafy.zzaap = this.zzafy.zzadk ^ this.zzafy.zzaap;
        this.zzafy.zzadk = this.zzafy.zzzd & this.zzafy.zzaap;
        this.zzafy.zzzb = this.zzafy.zzaap & ~ this.zzafy.zzabh;
        this.zzafy.zzadd = this.zzafy.zzzb ^ this.zzafy.zzzd;
        this.zzafy.zzzb = this.zzafy.zzzd & this.zzafy.zzzb;
        this.zzafy.zzaeb = this.zzafy.zzabh & ~ this.zzafy.zzaap;
        this.zzafy.zzabx = this.zzafy.zzaeb ^ this.zzafy.zzabx;
        this.zzafy.zzadw = this.zzafy.zzzd & this.zzafy.zzaeb;
        this.zzafy.zzadw = this.zzafy.zzaeb ^ this.zzafy.zzadw;
        this.zzafy.zzadz = this.zzafy.zzaap ^ this.zzafy.zzadz;
        // (zzaap | zzabh) & ~zzabh reduces to zzaap & ~zzabh, the value zzzb held a few statements
        // earlier.
        this.zzafy.zzabl = this.zzafy.zzaap | this.zzafy.zzabh;
        this.zzafy.zzadn = this.zzafy.zzabl & ~ this.zzafy.zzabh;
        this.zzafy.zzaen = this.zzafy.zzzd & ~ this.zzafy.zzadn;
        // zzabl ^ (zzzd & ~zzabl) equals zzabl | zzzd: with zzabl = 0b1100 and zzzd = 0b1010, the
        // masked value is 0b0010 and the result 0b1110. zzzt's incoming value has been fully used
        // by now.
        this.zzafy.zzzt = this.zzafy.zzzd & ~ this.zzafy.zzabl;
        this.zzafy.zzzt = this.zzafy.zzabl ^ this.zzafy.zzzt;
        this.zzafy.zzabr = this.zzafy.zzaap & this.zzafy.zzabh;
        this.zzafy.zzadq = this.zzafy.zzzd & ~ this.zzafy.zzabr;
        this.zzafy.zzaeo = this.zzafy.zzzd & this.zzafy.zzabr;
        this.zzafy.zzaeo = this.zzafy.zzabr ^ this.zzafy.zzaeo;
        // zzads = zzabh & ~zzabr, which equals zzabh & ~zzaap; zzzd & ~zzads is then computed
        // three times, into zzaar, zzabo and zzads itself, the last one overwriting the mask.
        this.zzafy.zzads = this.zzafy.zzabh & ~ this.zzafy.zzabr;
        this.zzafy.zzadq = this.zzafy.zzads ^ this.zzafy.zzadq;
        this.zzafy.zzaar = this.zzafy.zzzd & ~ this.zzafy.zzads;
        this.zzafy.zzaar = this.zzafy.zzaeb ^ this.zzafy.zzaar;
        this.zzafy.zzabo = this.zzafy.zzzd & ~ this.zzafy.zzads;
        this.zzafy.zzabo = this.zzafy.zzabl ^ this.zzafy.zzabo;
        this.zzafy.zzads = this.zzafy.zzzd & ~ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzaei & ~ this.zzafy.zzads;
        this.zzafy.zzaba = this.zzafy.zzzd & this.zzafy.zzabr;
        this.zzafy.zzaba = this.zzafy.zzabl ^ this.zzafy.zzaba;
        this.zzafy.zzaek = this.zzafy.zzaap ^ this.zzafy.zzabh;
        this.zzafy.zzaet = this.zzafy.zzzd & this.zzafy.zzaap;
        this.zzafy.zzaet = this.zzafy.zzaeb ^ this.zzafy.zzaet;
        this.zzafy.zzzj = this.zzafy.zzzj | this.zzafy.zzaaa;
        this.zzafy.zzzj = this.zzafy.zzadx ^ this.zzafy.zzzj;
        this.zzafy.zzadv = this.zzafy.zzzj ^ this.zzafy.zzadv;
        this.zzafy.zzabc = this.zzafy.zzabc & ~ this.zzafy.zzaaa;
        this.zzafy.zzabc = this.zzafy.zzade & ~ this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzacb ^ this.zzafy.zzabc;
        this.zzafy.zzabt = this.zzafy.zzaaa | this.zzafy.zzabt;
        this.zzafy.zzabt = this.zzafy.zzadi ^ this.zzafy.zzabt;
        this.zzafy.zzadr = this.zzafy.zzabt ^ this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzadr & ~ this.zzafy.zzzs;
        this.zzafy.zzadr = this.zzafy.zzadv ^ this.zzafy.zzadr;
        // zzyr is updated and becomes the main mask of the next block, combined with zzzm, zzyz,
        // zzaal and zzaad.
        this.zzafy.zzyr = this.zzafy.zzadr ^ this.zzafy.zzyr;
        this.zzafy.zzadr = this.zzafy.zzaat & ~ this.zzafy.zzyr;
        this.zzafy.zzadr = this.zzafy.zzacu ^ this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzadr & ~ this.zzafy.zzyz;
        this.zzafy.zzadv = this.zzafy.zzzm & ~ this.zzafy.zzyr;
        this.zzafy.zzadv = this.zzafy.zzyz | this.zzafy.zzadv;
        this.zzafy.zzaaq = this.zzafy.zzaaq | this.zzafy.zzyr;
        this.zzafy.zzaaq = this.zzafy.zzabg ^ this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzaal & this.zzafy.zzaaq;
        this.zzafy.zzacg = this.zzafy.zzacg & ~ this.zzafy.zzyr;
        this.zzafy.zzacg = this.zzafy.zzabn ^ this.zzafy.zzacg;
        // zzzm ^ (zzyr & ~zzzm) equals zzzm | zzyr: with zzzm = 0b1100 and zzyr = 0b1010 that is
        // 0b1100 ^ 0b0010 = 0b1110.
        this.zzafy.zzabn = this.zzafy.zzyr & ~ this.zzafy.zzzm;
        this.zzafy.zzabn = this.zzafy.zzzm ^ this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzyz | this.zzafy.zzabn;
        this.zzafy.zzadh = this.zzafy.zzadh & ~ this.zzafy.zzyr;
        this.zzafy.zzadh = this.zzafy.zzzv ^ this.zzafy.zzadh;
        this.zzafy.zzadh = this.zzafy.zzadh & this.zzafy.zzaal;
        this.zzafy.zzacw = this.zzafy.zzacw | this.zzafy.zzyr;
        this.zzafy.zzacw = this.zzafy.zzzv ^ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzaal & ~ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzacg ^ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzaad & this.zzafy.zzacw;
        // zzacy & ~zzyr is computed twice, into zzacg and zzabg, because zzacy is widened by ORing
        // in zzyr only after both reads.
        this.zzafy.zzacg = this.zzafy.zzacy & ~ this.zzafy.zzyr;
        this.zzafy.zzacg = this.zzafy.zzacg & this.zzafy.zzaal;
        this.zzafy.zzady = this.zzafy.zzyr | this.zzafy.zzady;
        this.zzafy.zzady = this.zzafy.zzadt ^ this.zzafy.zzady;
        this.zzafy.zzadt = this.zzafy.zzyr & ~ this.zzafy.zzzp;
        this.zzafy.zzadt = this.zzafy.zzyz | this.zzafy.zzadt;
        this.zzafy.zzaci = this.zzafy.zzyr & this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzzv ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaal & ~ this.zzafy.zzaci;
        this.zzafy.zzabg = this.zzafy.zzacy & ~ this.zzafy.zzyr;
        this.zzafy.zzabg = this.zzafy.zzaay ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzaal & ~ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzady ^ this.zzafy.zzabg;
        this.zzafy.zzaef = this.zzafy.zzyr & this.zzafy.zzaef;
        this.zzafy.zzaef = this.zzafy.zzaef & this.zzafy.zzaal;
        this.zzafy.zzady = this.zzafy.zzacj & ~ this.zzafy.zzyr;
        this.zzafy.zzady = this.zzafy.zzady & ~ this.zzafy.zzyz;
        this.zzafy.zzaca = this.zzafy.zzaca & ~ this.zzafy.zzyr;
        this.zzafy.zzacg = this.zzafy.zzaca ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzaad & ~ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzabg ^ this.zzafy.zzacg;
        // zzym, zzza, zzzg and zzyo are updated from this block by XOR; zzyo's incoming value was
        // the one used in the zzze block, and its new value drives the masks once zzze changes
        // again.
        this.zzafy.zzym = this.zzafy.zzacg ^ this.zzafy.zzym;
        this.zzafy.zzabd = this.zzafy.zzabd | this.zzafy.zzyr;
        this.zzafy.zzabd = this.zzafy.zzaej ^ this.zzafy.zzabd;
        this.zzafy.zzaaq = this.zzafy.zzabd ^ this.zzafy.zzaaq;
        this.zzafy.zzacw = this.zzafy.zzaaq ^ this.zzafy.zzacw;
        this.zzafy.zzza = this.zzafy.zzacw ^ this.zzafy.zzza;
        this.zzafy.zzadg = this.zzafy.zzyr & ~ this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzzv ^ this.zzafy.zzadg;
        this.zzafy.zzaef = this.zzafy.zzadg ^ this.zzafy.zzaef;
        this.zzafy.zzaef = this.zzafy.zzaad & this.zzafy.zzaef;
        this.zzafy.zzacy = this.zzafy.zzyr | this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzact ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzaal & ~ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzadm ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzaad & ~ this.zzafy.zzacy;
        this.zzafy.zzacz = this.zzafy.zzyr & this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzack ^ this.zzafy.zzacz;
        this.zzafy.zzaci = this.zzafy.zzacz ^ this.zzafy.zzaci;
        this.zzafy.zzaef = this.zzafy.zzaci ^ this.zzafy.zzaef;
        this.zzafy.zzzg = this.zzafy.zzaef ^ this.zzafy.zzzg;
        this.zzafy.zzack = this.zzafy.zzack ^ this.zzafy.zzyr;
        this.zzafy.zzadh = this.zzafy.zzack ^ this.zzafy.zzadh;
        this.zzafy.zzacy = this.zzafy.zzadh ^ this.zzafy.zzacy;
        this.zzafy.zzyo = this.zzafy.zzacy ^ this.zzafy.zzyo;
        // zzzc, zzadu and zzaem each mask their own old value with zzaaa and then with zzade, all
        // feeding the zzaaf update below.
        this.zzafy.zzzc = this.zzafy.zzaaa & this.zzafy.zzzc;
        this.zzafy.zzzc = this.zzafy.zzaai ^ this.zzafy.zzzc;
        this.zzafy.zzzc = this.zzafy.zzade & this.zzafy.zzzc;
        this.zzafy.zzzc = this.zzafy.zzaaw ^ this.zzafy.zzzc;
        this.zzafy.zzadu = this.zzafy.zzaaa & ~ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzadl ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzade & this.zzafy.zzadu;
        this.zzafy.zzaem = this.zzafy.zzaaa & ~ this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzadx ^ this.zzafy.zzaem;
        this.zzafy.zzadu = this.zzafy.zzaem ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzadu | this.zzafy.zzzs;
        this.zzafy.zzadu = this.zzafy.zzzc ^ this.zzafy.zzadu;
        this.zzafy.zzaaf = this.zzafy.zzadu ^ this.zzafy.zzaaf;
        // zzaaf's new value selects bits in the zzaao, zzabp, zzabf and zzaec terms, whose results
        // update zzys, zzade and zzyu; zzade is written here only after all its reads as a mask
        // above.
        this.zzafy.zzaao = this.zzafy.zzaaf & this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzaab ^ this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzaao ^ this.zzafy.zzaas;
        this.zzafy.zzabp = this.zzafy.zzaaf & ~ this.zzafy.zzabp;
        this.zzafy.zzabp = this.zzafy.zzacn ^ this.zzafy.zzabp;
        this.zzafy.zzys = this.zzafy.zzabp ^ this.zzafy.zzys;
        this.zzafy.zzabf = this.zzafy.zzaaf & this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzacx ^ this.zzafy.zzabf;
        this.zzafy.zzade = this.zzafy.zzabf ^ this.zzafy.zzade;
        this.zzafy.zzaec = this.zzafy.zzaaf & ~ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaea ^ this.zzafy.zzaec;
        this.zzafy.zzyu = this.zzafy.zzaec ^ this.zzafy.zzyu;
        this.zzafy.zzada = this.zzafy.zzaaa & this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzacr ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzzs | this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzabc ^ this.zzafy.zzada;
        // zzzf is updated and, with zzabq, builds masks used by zzabc now and by the zzyp block
        // further on.
        this.zzafy.zzzf = this.zzafy.zzada ^ this.zzafy.zzzf;
        this.zzafy.zzada = this.zzafy.zzabq & ~ this.zzafy.zzzf;
        this.zzafy.zzabc = this.zzafy.zzabq & this.zzafy.zzzf;
        this.zzafy.zzabc = this.zzafy.zzzf ^ this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzzn | this.zzafy.zzabc;
        // zzzl still holds zzzl & ~zzzt here; after being XORed into zzyx it is reused as scratch
        // for the zzaac chain.
        this.zzafy.zzyx = this.zzafy.zzzl ^ this.zzafy.zzyx;
        this.zzafy.zzzl = this.zzafy.zzyx & ~ this.zzafy.zzyn;
        this.zzafy.zzzl = this.zzafy.zzyx ^ this.zzafy.zzzl;
        // Last read of zzyv's incoming value; from here zzyv is reused to hold zzadc ^ zzaac.
        this.zzafy.zzzl = this.zzafy.zzyv | this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzaco ^ this.zzafy.zzzl;
        this.zzafy.zzaac = this.zzafy.zzzl ^ this.zzafy.zzaac;
        this.zzafy.zzzl = this.zzafy.zzaac & ~ this.zzafy.zzyq;
        this.zzafy.zzaco = this.zzafy.zzadc | this.zzafy.zzaac;
        // zzyv ^ (zzyq | zzyv) equals zzyq & ~zzyv, cleared where zzaas is set and then used to
        // clear zzaak.
        this.zzafy.zzyv = this.zzafy.zzadc ^ this.zzafy.zzaac;
        this.zzafy.zzyx = this.zzafy.zzyq | this.zzafy.zzyv;
        this.zzafy.zzyx = this.zzafy.zzyv ^ this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzyx & ~ this.zzafy.zzaas;
        this.zzafy.zzyx = this.zzafy.zzaak & ~ this.zzafy.zzyx;
        this.zzafy.zzacr = this.zzafy.zzyq | this.zzafy.zzyv;
        this.zzafy.zzaec = this.zzafy.zzaac & ~ this.zzafy.zzadc;
        this.zzafy.zzaea = this.zzafy.zzaec & ~ this.zzafy.zzyq;
        this.zzafy.zzaea = this.zzafy.zzaco ^ this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzaas & ~ this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzzl ^ this.zzafy.zzaea;
        this.zzafy.zzaea = this.zzafy.zzaak & ~ this.zzafy.zzaea;
        // zzaec ^ (zzaec & ~zzyq) equals zzaec & zzyq: with zzaec = 0b1100 and zzyq = 0b1010 the
        // masked value is 0b0100 and the XOR gives 0b1000.
        this.zzafy.zzzl = this.zzafy.zzaec & ~ this.zzafy.zzyq;
        this.zzafy.zzzl = this.zzafy.zzaec ^ this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzzl & this.zzafy.zzaas;
        // zzabf = zzadc & ~zzaac is left untouched until late in the method, and zzyq | zzabf is
        // computed five times from it, for zzabp twice, zzzl, zzaec and finally zzabf itself.
        this.zzafy.zzabf = this.zzafy.zzadc & ~ this.zzafy.zzaac;
        this.zzafy.zzacx = this.zzafy.zzabf ^ this.zzafy.zzyq;
        this.zzafy.zzabp = this.zzafy.zzyq | this.zzafy.zzabf;
        this.zzafy.zzabp = this.zzafy.zzadc ^ this.zzafy.zzabp;
        this.zzafy.zzael = this.zzafy.zzabp ^ this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzaak & ~ this.zzafy.zzael;
        this.zzafy.zzabp = this.zzafy.zzyq | this.zzafy.zzabf;
        this.zzafy.zzabp = this.zzafy.zzaec ^ this.zzafy.zzabp;
        // zzaac | zzabf equals zzaac | zzadc, since zzabf only adds bits of zzadc that zzaac
        // lacks.
        this.zzafy.zzaec = this.zzafy.zzaac | this.zzafy.zzabf;
        this.zzafy.zzacn = this.zzafy.zzaec & ~ this.zzafy.zzyq;
        this.zzafy.zzacn = this.zzafy.zzaac ^ this.zzafy.zzacn;
        this.zzafy.zzacn = this.zzafy.zzaas & ~ this.zzafy.zzacn;
        this.zzafy.zzacn = this.zzafy.zzacx ^ this.zzafy.zzacn;
        this.zzafy.zzaea = this.zzafy.zzacn ^ this.zzafy.zzaea;
        this.zzafy.zzacr = this.zzafy.zzaec ^ this.zzafy.zzacr;
        this.zzafy.zzaec = this.zzafy.zzaas | this.zzafy.zzacr;
        this.zzafy.zzaec = this.zzafy.zzacx ^ this.zzafy.zzaec;
        this.zzafy.zzyx = this.zzafy.zzaec ^ this.zzafy.zzyx;
        // zzabf ^ (zzabf & ~zzyq) equals zzabf & zzyq, which is XORed into zzace.
        this.zzafy.zzaec = this.zzafy.zzabf & ~ this.zzafy.zzyq;
        this.zzafy.zzaec = this.zzafy.zzabf ^ this.zzafy.zzaec;
        this.zzafy.zzace = this.zzafy.zzaec ^ this.zzafy.zzace;
        this.zzafy.zzace = this.zzafy.zzaak & this.zzafy.zzace;
        this.zzafy.zzace = this.zzafy.zzzl ^ this.zzafy.zzace;
        this.zzafy.zzace = this.zzafy.zzzu | this.zzafy.zzace;
        this.zzafy.zzzl = this.zzafy.zzyq | this.zzafy.zzabf;
        this.zzafy.zzzl = this.zzafy.zzaas | this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzyq ^ this.zzafy.zzzl;
        this.zzafy.zzzl = this.zzafy.zzaak & this.zzafy.zzzl;
        this.zzafy.zzaec = this.zzafy.zzyq | this.zzafy.zzabf;
        this.zzafy.zzaec = this.zzafy.zzaco ^ this.zzafy.zzaec;
        this.zzafy.zzaep = this.zzafy.zzaec ^ this.zzafy.zzaep;
        this.zzafy.zzael = this.zzafy.zzaep ^ this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzael & ~ this.zzafy.zzzu;
        this.zzafy.zzael = this.zzafy.zzyx ^ this.zzafy.zzael;
        // zzyp takes its new value; the block that follows combines it with zzzf, zzabq, zzaaj,
        // zzadb and zzaei.
        this.zzafy.zzyp = this.zzafy.zzael ^ this.zzafy.zzyp;
        // zzael = zzyp ^ zzzf, and zzabq & ~zzael is computed twice, into zzyx and zzaco, which
        // are then transformed differently.
        this.zzafy.zzael = this.zzafy.zzyp ^ this.zzafy.zzzf;
        this.zzafy.zzyx = this.zzafy.zzabq & ~ this.zzafy.zzael;
        this.zzafy.zzyx = this.zzafy.zzzn | this.zzafy.zzyx;
        this.zzafy.zzaep = this.zzafy.zzabq & this.zzafy.zzael;
        this.zzafy.zzaco = this.zzafy.zzabq & ~ this.zzafy.zzael;
        this.zzafy.zzacx = this.zzafy.zzabq & ~ this.zzafy.zzyp;
        this.zzafy.zzacn = this.zzafy.zzyp ^ this.zzafy.zzadb;
        this.zzafy.zzacn = this.zzafy.zzaei | this.zzafy.zzacn;
        this.zzafy.zzaab = this.zzafy.zzaaj ^ this.zzafy.zzyp;
        this.zzafy.zzadu = this.zzafy.zzaab & ~ this.zzafy.zzaei;
        this.zzafy.zzzc = this.zzafy.zzaab ^ this.zzafy.zzadb;
        this.zzafy.zzaem = this.zzafy.zzyp & ~ this.zzafy.zzzf;
        this.zzafy.zzaem = this.zzafy.zzabq & this.zzafy.zzaem;
        this.zzafy.zzadx = this.zzafy.zzaaj & this.zzafy.zzyp;
        this.zzafy.zzadl = this.zzafy.zzadb & this.zzafy.zzadx;
        this.zzafy.zzadl = this.zzafy.zzadx ^ this.zzafy.zzadl;
        this.zzafy.zzadl = this.zzafy.zzaei | this.zzafy.zzadl;
        // zzyp & ~(zzaaj & zzyp) reduces to zzyp & ~zzaaj, the same value zzacx gets further on.
        this.zzafy.zzaaw = this.zzafy.zzyp & ~ this.zzafy.zzadx;
        this.zzafy.zzacy = this.zzafy.zzadb & ~ this.zzafy.zzaaw;
        this.zzafy.zzacy = this.zzafy.zzaab ^ this.zzafy.zzacy;
        this.zzafy.zzadh = this.zzafy.zzaaw ^ this.zzafy.zzadb;
        this.zzafy.zzack = this.zzafy.zzaei & ~ this.zzafy.zzadh;
        this.zzafy.zzadh = this.zzafy.zzadh ^ this.zzafy.zzaei;
        this.zzafy.zzaef = this.zzafy.zzadx ^ this.zzafy.zzadb;
        this.zzafy.zzaci = this.zzafy.zzadb & this.zzafy.zzadx;
        this.zzafy.zzaci = this.zzafy.zzaci & ~ this.zzafy.zzaei;
        this.zzafy.zzacz = this.zzafy.zzadb & ~ this.zzafy.zzadx;
        this.zzafy.zzadm = this.zzafy.zzadb & ~ this.zzafy.zzyp;
        this.zzafy.zzadm = this.zzafy.zzaab ^ this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzadm & this.zzafy.zzaei;
        // zzaab becomes zzyp & zzzf and is read by several masks with zzabq and zzzn before being
        // cleared where zzzn is set.
        this.zzafy.zzaab = this.zzafy.zzyp & this.zzafy.zzzf;
        this.zzafy.zzact = this.zzafy.zzabq & ~ this.zzafy.zzaab;
        this.zzafy.zzact = this.zzafy.zzaab ^ this.zzafy.zzact;
        this.zzafy.zzacx = this.zzafy.zzaab ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzacx & ~ this.zzafy.zzzn;
        this.zzafy.zzaco = this.zzafy.zzaab ^ this.zzafy.zzaco;
        this.zzafy.zzaco = this.zzafy.zzzn | this.zzafy.zzaco;
        this.zzafy.zzaep = this.zzafy.zzaab ^ this.zzafy.zzaep;
        this.zzafy.zzadg = this.zzafy.zzzn & ~ this.zzafy.zzaep;
        this.zzafy.zzadg = this.zzafy.zzact ^ this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzadg & ~ this.zzafy.zzzv;
        this.zzafy.zzaep = this.zzafy.zzzn & this.zzafy.zzaep;
        this.zzafy.zzaab = this.zzafy.zzaab & ~ this.zzafy.zzzn;
        this.zzafy.zzacw = this.zzafy.zzabq & this.zzafy.zzyp;
        this.zzafy.zzacw = this.zzafy.zzael ^ this.zzafy.zzacw;
        this.zzafy.zzacx = this.zzafy.zzacw ^ this.zzafy.zzacx;
        this.zzafy.zzadg = this.zzafy.zzacx ^ this.zzafy.zzadg;
        this.zzafy.zzacx = this.zzafy.zzyp & ~ this.zzafy.zzaaj;
        this.zzafy.zzacw = this.zzafy.zzacx & this.zzafy.zzaei;
        this.zzafy.zzacw = this.zzafy.zzzc ^ this.zzafy.zzacw;
        this.zzafy.zzzc = this.zzafy.zzadb & this.zzafy.zzacx;
        this.zzafy.zzadu = this.zzafy.zzacx ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzadu & this.zzafy.zzabh;
        this.zzafy.zzacz = this.zzafy.zzacx ^ this.zzafy.zzacz;
        this.zzafy.zzacz = this.zzafy.zzacz & this.zzafy.zzaei;
        this.zzafy.zzacx = this.zzafy.zzadb & this.zzafy.zzyp;
        this.zzafy.zzacx = this.zzafy.zzaaw ^ this.zzafy.zzacx;
        this.zzafy.zzael = this.zzafy.zzadb & this.zzafy.zzyp;
        this.zzafy.zzael = this.zzafy.zzadx ^ this.zzafy.zzael;
        this.zzafy.zzadm = this.zzafy.zzael ^ this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzabh & ~ this.zzafy.zzadm;
        // zzael = zzyp | zzzf, and zzael & ~zzzf reduces to zzyp & ~zzzf, equal to the value zzaem
        // had at the start of this block.
        this.zzafy.zzael = this.zzafy.zzyp | this.zzafy.zzzf;
        this.zzafy.zzaem = this.zzafy.zzael ^ this.zzafy.zzaem;
        this.zzafy.zzyx = this.zzafy.zzaem ^ this.zzafy.zzyx;
        this.zzafy.zzaem = this.zzafy.zzael & ~ this.zzafy.zzzf;
        this.zzafy.zzaem = this.zzafy.zzabq & ~ this.zzafy.zzaem;
        this.zzafy.zzaaq = this.zzafy.zzzn | this.zzafy.zzael;
        this.zzafy.zzaaq = this.zzafy.zzact ^ this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzaaq & ~ this.zzafy.zzzv;
        this.zzafy.zzael = this.zzafy.zzabq & this.zzafy.zzael;
        this.zzafy.zzaep = this.zzafy.zzael ^ this.zzafy.zzaep;
        this.zzafy.zzaep = this.zzafy.zzaep | this.zzafy.zzzv;
        this.zzafy.zzaab = this.zzafy.zzael ^ this.zzafy.zzaab;
        this.zzafy.zzaab = this.zzafy.zzaab & ~ this.zzafy.zzzv;
        this.zzafy.zzaab = this.zzafy.zzyx ^ this.zzafy.zzaab;
        // zzyx must read zzaab before zzaab is replaced by zzadb & ~zzaab; the two results split
        // zzaab ^ zzadb into disjoint parts.
        this.zzafy.zzyx = this.zzafy.zzaab & ~ this.zzafy.zzadb;
        this.zzafy.zzaab = this.zzafy.zzadb & ~ this.zzafy.zzaab;
        // (zzaaj | zzyp) & ~zzyp reduces to zzaaj & ~zzyp, kept in zzact for the zzacf, zzacx,
        // zzabd and zzaej chains.
        this.zzafy.zzael = this.zzafy.zzaaj | this.zzafy.zzyp;
        this.zzafy.zzact = this.zzafy.zzael & ~ this.zzafy.zzyp;
        this.zzafy.zzacf = this.zzafy.zzact ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzaei & ~ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzacx ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzabh & ~ this.zzafy.zzacf;
        this.zzafy.zzacx = this.zzafy.zzadb & ~ this.zzafy.zzact;
        this.zzafy.zzacx = this.zzafy.zzadx ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzaei & ~ this.zzafy.zzacx;
        this.zzafy.zzabd = this.zzafy.zzaei & ~ this.zzafy.zzact;
        this.zzafy.zzaej = this.zzafy.zzabh & ~ this.zzafy.zzact;
        this.zzafy.zzaej = this.zzafy.zzadh ^ this.zzafy.zzaej;
        this.zzafy.zzzc = this.zzafy.zzael ^ this.zzafy.zzzc;
        this.zzafy.zzabd = this.zzafy.zzzc ^ this.zzafy.zzabd;
        this.zzafy.zzzc = this.zzafy.zzadb & this.zzafy.zzael;
        this.zzafy.zzzc = this.zzafy.zzact ^ this.zzafy.zzzc;
        this.zzafy.zzacx = this.zzafy.zzzc ^ this.zzafy.zzacx;
        this.zzafy.zzacf = this.zzafy.zzacx ^ this.zzafy.zzacf;
        this.zzafy.zzacx = this.zzafy.zzadb & this.zzafy.zzael;
        this.zzafy.zzacx = this.zzafy.zzyp ^ this.zzafy.zzacx;
        this.zzafy.zzacz = this.zzafy.zzacx ^ this.zzafy.zzacz;
        this.zzafy.zzadu = this.zzafy.zzacz ^ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzzr & ~ this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzaej ^ this.zzafy.zzadu;
        // zzze is updated again; the next statements store zzze & ~zzyo twice (zzadu and zzact),
        // zzyo & ~zzze twice (zzacz and zzadh), plus zzyo | zzze and zzyo ^ zzze.
        this.zzafy.zzze = this.zzafy.zzadu ^ this.zzafy.zzze;
        this.zzafy.zzadu = this.zzafy.zzyo & this.zzafy.zzze;
        this.zzafy.zzadu = this.zzafy.zzze & ~ this.zzafy.zzadu;
        this.zzafy.zzaej = this.zzafy.zzyo | this.zzafy.zzze;
        this.zzafy.zzacz = this.zzafy.zzaej & ~ this.zzafy.zzze;
        this.zzafy.zzzc = this.zzafy.zzyo ^ this.zzafy.zzze;
        this.zzafy.zzact = this.zzafy.zzze & ~ this.zzafy.zzyo;
        this.zzafy.zzadh = this.zzafy.zzyo & ~ this.zzafy.zzze;
        this.zzafy.zzacn = this.zzafy.zzacx ^ this.zzafy.zzacn;
        this.zzafy.zzadm = this.zzafy.zzacn ^ this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzzr & ~ this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzacf ^ this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzadm ^ this.zzafy.zzyq;
        // zzadm & ~zzaao and zzadm & zzaao split zzadm into two disjoint parts whose OR is zzadm
        // itself; with zzadm = 0b1110 and zzaao = 0b0110 they are 0b1000 and 0b0110.
        this.zzafy.zzacf = this.zzafy.zzadm & ~ this.zzafy.zzaao;
        this.zzafy.zzacn = this.zzafy.zzadm & this.zzafy.zzaao;
        this.zzafy.zzael = this.zzafy.zzadb & this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzaaj ^ this.zzafy.zzael;
        this.zzafy.zzaci = this.zzafy.zzael ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzabh & ~ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzacw ^ this.zzafy.zzaci;
        this.zzafy.zzacw = this.zzafy.zzaaj & ~ this.zzafy.zzyp;
        this.zzafy.zzacw = this.zzafy.zzadb & this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzyp ^ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzaei & this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzacy ^ this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzabh & this.zzafy.zzacw;
        this.zzafy.zzacw = this.zzafy.zzabd ^ this.zzafy.zzacw;
        // zzabd = zzzf & ~zzyp starts the chain through zzada, zzaco and zzaaq that ends by
        // updating zzaau.
        this.zzafy.zzabd = this.zzafy.zzzf & ~ this.zzafy.zzyp;
        this.zzafy.zzada = this.zzafy.zzabd ^ this.zzafy.zzada;
        this.zzafy.zzaco = this.zzafy.zzada ^ this.zzafy.zzaco;
        this.zzafy.zzaaq = this.zzafy.zzaco ^ this.zzafy.zzaaq;
        this.zzafy.zzaco = this.zzafy.zzaaq | this.zzafy.zzadb;
        this.zzafy.zzaco = this.zzafy.zzadg ^ this.zzafy.zzaco;
        this.zzafy.zzaco = this.zzafy.zzaco ^ this.zzafy.zzaak;
        this.zzafy.zzada = this.zzafy.zzaao & ~ this.zzafy.zzaco;
        this.zzafy.zzaaq = this.zzafy.zzadb & this.zzafy.zzaaq;
        this.zzafy.zzaaq = this.zzafy.zzadg ^ this.zzafy.zzaaq;
        this.zzafy.zzaau = this.zzafy.zzaaq ^ this.zzafy.zzaau;
        this.zzafy.zzaem = this.zzafy.zzabd ^ this.zzafy.zzaem;
        this.zzafy.zzabc = this.zzafy.zzaem ^ this.zzafy.zzabc;
        this.zzafy.zzaep = this.zzafy.zzabc ^ this.zzafy.zzaep;
        this.zzafy.zzaab = this.zzafy.zzaep ^ this.zzafy.zzaab;
        // zzzs is updated; zzyu & ~zzzs is then computed three times (once further masked by
        // zzym), and zzyu & zzzs once.
        this.zzafy.zzzs = this.zzafy.zzaab ^ this.zzafy.zzzs;
        this.zzafy.zzaab = this.zzafy.zzyu & ~ this.zzafy.zzzs;
        this.zzafy.zzaab = this.zzafy.zzaab & this.zzafy.zzym;
        this.zzafy.zzabc = this.zzafy.zzyu & this.zzafy.zzzs;
        this.zzafy.zzaem = this.zzafy.zzyu & ~ this.zzafy.zzzs;
        this.zzafy.zzabd = this.zzafy.zzyu & ~ this.zzafy.zzzs;
        this.zzafy.zzyx = this.zzafy.zzaep ^ this.zzafy.zzyx;
        this.zzafy.zzaed = this.zzafy.zzyx ^ this.zzafy.zzaed;
        this.zzafy.zzyx = this.zzafy.zzadb & ~ this.zzafy.zzyp;
        this.zzafy.zzyx = this.zzafy.zzadx ^ this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzaei & ~ this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzaef ^ this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzabh & ~ this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzadl ^ this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzzr & this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzaci ^ this.zzafy.zzyx;
        // zzadp is updated from the zzyx chain, and zzaed | zzadp is kept in zzyx.
        this.zzafy.zzadp = this.zzafy.zzyx ^ this.zzafy.zzadp;
        this.zzafy.zzyx = this.zzafy.zzaed | this.zzafy.zzadp;
        this.zzafy.zzaci = this.zzafy.zzadb & ~ this.zzafy.zzyp;
        this.zzafy.zzaci = this.zzafy.zzaaw ^ this.zzafy.zzaci;
        this.zzafy.zzack = this.zzafy.zzaci ^ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzabh & ~ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzael ^ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzzr & ~ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzacw ^ this.zzafy.zzack;
        this.zzafy.zzaae = this.zzafy.zzack ^ this.zzafy.zzaae;
        this.zzafy.zzaec = this.zzafy.zzaak & this.zzafy.zzaec;
        this.zzafy.zzabf = this.zzafy.zzyq | this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzyv ^ this.zzafy.zzabf;
        this.zzafy.zzyv = this.zzafy.zzaas & this.zzafy.zzabf;
        this.zzafy.zzyv = this.zzafy.zzacr ^ this.zzafy.zzyv;
        this.zzafy.zzaec = this.zzafy.zzyv ^ this.zzafy.zzaec;
        this.zzafy.zzaec = this.zzafy.zzaec | this.zzafy.zzzu;
        this.zzafy.zzaec = this.zzafy.zzaea ^ this.zzafy.zzaec;
        // zzacv is updated and combined with zzacc and zzabv in the closing block.
        this.zzafy.zzacv = this.zzafy.zzaec ^ this.zzafy.zzacv;
        // zzaec = zzacv & ~zzacc, and zzacv & ~zzaec reduces to zzacv & zzacc: with zzacv = 0b1100
        // and zzacc = 0b1010, zzaec is 0b0100 and zzyv 0b1000.
        this.zzafy.zzaec = this.zzafy.zzacv & ~ this.zzafy.zzacc;
        this.zzafy.zzaea = this.zzafy.zzabv | this.zzafy.zzaec;
        this.zzafy.zzyv = this.zzafy.zzacv & ~ this.zzafy.zzaec;
        // zzabv | zzyv is written twice, into zzacr and zzack; only zzack is XORed with zzaec
        // right away.
        this.zzafy.zzacr = this.zzafy.zzabv | this.zzafy.zzyv;
        this.zzafy.zzack = this.zzafy.zzabv | this.zzafy.zzyv;
        this.zzafy.zzack = this.zzafy.zzaec ^ this.zzafy.zzack;
        this.zzafy.zzacw = this.zzafy.zzado & ~ this.zzafy.zzack;
        // zzach still holds zzabv | zzacc, since neither input has changed since it was set, and
        // now takes zzaec by XOR.
        this.zzafy.zzach = this.zzafy.zzaec ^ this.zzafy.zzach;
        this.zzafy.zzaec = this.zzafy.zzach & this.zzafy.zzado;
        this.zzafy.zzael = this.zzafy.zzacv & ~ this.zzafy.zzabv;
        this.zzafy.zzael = this.zzafy.zzacc ^ this.zzafy.zzael;
        this.zzafy.zzaci = this.zzafy.zzacc ^ this.zzafy.zzacv;
        // zzabm likewise still holds zzabv | zzacc and is XORed with zzacc ^ zzacv.
        this.zzafy.zzabm = this.zzafy.zzaci ^ this.zzafy.zzabm;
        this.zzafy.zzaaw = this.zzafy.zzabm & ~ this.zzafy.zzado;
        this.zzafy.zzaaw = this.zzafy.zzadf ^ this.zzafy.zzaaw;
        this.zzafy.zzaaw = this.zzafy.zzaaw & ~ this.zzafy.zzyt;
        this.zzafy.zzaci = this.zzafy.zzabv | this.zzafy.zzaci;
        this.zzafy.zzacw = this.zzafy.zzaci ^ this.zzafy.zzacw;
        // zzadf becomes zzacv | zzacc and zzadl zzacc & ~zzacv; ORing zzacv into zzadl further
        // down gives zzacv | zzacc again.
        this.zzafy.zzadf = this.zzafy.zzacv | this.zzafy.zzacc;
        this.zzafy.zzadl = this.zzafy.zzacc & ~ this.zzafy.zzacv;
        this.zzafy.zzaef = this.zzafy.zzadl & this.zzafy.zzado;
        this.zzafy.zzaef = this.zzafy.zzacc ^ this.zzafy.zzaef;
        this.zzafy.zzaef = this.zzafy.zzaef & ~ this.zzafy.zzyt;
        this.zzafy.zzadx = this.zzafy.zzadl & ~ this.zzafy.zzabv;
        this.zzafy.zzadx = this.zzafy.zzado & ~ this.zzafy.zzadx;
        this.zzafy.zzadx = this.zzafy.zzabm ^ this.zzafy.zzadx;
        this.zzafy.zzaag = this.zzafy.zzadx ^ this.zzafy.zzaag;
        this.zzafy.zzacm = this.zzafy.zzadl ^ this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzado & ~ this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzaaz ^ this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzacm & ~ this.zzafy.zzyt;
        this.zzafy.zzacr = this.zzafy.zzadl ^ this.zzafy.zzacr;
        // zzabv | zzadl is computed twice, because zzaaz, which holds it, is overwritten between
        // the two uses.
        this.zzafy.zzaaz = this.zzafy.zzabv | this.zzafy.zzadl;
        this.zzafy.zzaaz = this.zzafy.zzadf ^ this.zzafy.zzaaz;
        this.zzafy.zzaaz = this.zzafy.zzaaz & this.zzafy.zzado;
        this.zzafy.zzaaz = this.zzafy.zzack ^ this.zzafy.zzaaz;
        this.zzafy.zzaaw = this.zzafy.zzaaz ^ this.zzafy.zzaaw;
        // The AND with the complement of zzaav clears every position where zzaav is 1.
        this.zzafy.zzaaw = this.zzafy.zzaaw & ~ this.zzafy.zzaav;
        this.zzafy.zzaaz = this.zzafy.zzabv | this.zzafy.zzadl;
        this.zzafy.zzaaz = this.zzafy.zzado & ~ this.zzafy.zzaaz;
        this.zzafy.zzaaz = this.zzafy.zzacr ^ this.zzafy.zzaaz;
        this.zzafy.zzadl = this.zzafy.zzacv | this.zzafy.zzadl;
        // zzaeq still holds zzacc & ~zzabv from the earlier block; XORing in zzadl and masking by
        // ~zzado, ~zzyt and zzaav gives its final value.
        this.zzafy.zzaeq = this.zzafy.zzadl ^ this.zzafy.zzaeq;
        this.zzafy.zzaeq = this.zzafy.zzaeq & ~ this.zzafy.zzado;
        this.zzafy.zzaeq = this.zzafy.zzach ^ this.zzafy.zzaeq;
        this.zzafy.zzaeq = this.zzafy.zzaeq & ~ this.zzafy.zzyt;
        this.zzafy.zzaeq = this.zzafy.zzaaz ^ this.zzafy.zzaeq;
        // The method ends with zzaeq ANDed with zzaav, so bits clear in zzaav are clear in the
        // stored result; like every field written here, it stays in the owner for the next reader.
        this.zzafy.zzaeq = this.zzafy.zzaav & this.zzafy.zzaeq;
    }
}
