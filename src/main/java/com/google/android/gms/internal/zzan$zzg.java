/*
 * Rewrites dozens of fields of one shared zzan object in place, using only AND, OR, XOR and NOT.
 * Each statement reads fields set by earlier statements, so the method is one long dependency
 * chain whose order cannot be changed. Many fields act as scratch values that are overwritten
 * again and again. Others have a computed value XORed into what they held before, so the result
 * depends on their contents on entry. No shift, add or multiply appears, so each bit of every
 * result comes only from the same bit position of the inputs, and all bit positions run through
 * the same circuit at once.
 */
package com.google.android.gms.internal;

/**
 * The only state is the zzan passed to the constructor, so several instances built on the same
 * zzan all read and write one shared set of fields.
 */
final class zzan$zzg implements zzan$zza {
    /**
     * Final, so it is never reassigned, but the object it points to is changed heavily by every
     * zzc call.
     */
    final zzan zzafy;

    /**
     * The argument is stored without a check; a null is only noticed when zzc first reads zzafy,
     * which then throws NullPointerException.
     */
    zzan$zzg(final zzan state) {
        zzafy = state;
    }

    // Mixes the shared state fields with a fixed sequence of bitwise operations; the arrays are not read.
    @Override
    public final void zzc(final byte[] source, final byte[] target) {
        // zzacy gets the bits set in zzzn but clear in zzaad; for example zzzn = 1100 and zzaad =
        // 1010 give 0100. The next statement folds it into zzaed, the only read of this first
        // value.
        zzafy.zzacy = zzafy.zzzn & ~zzafy.zzaad;
        zzafy.zzaed = zzafy.zzacy ^ zzafy.zzaed;
        // zzacy is reused as scratch here. Its first value is used only by the XOR into zzaed just
        // above, so overwriting it loses nothing later steps read.
        zzafy.zzacy = zzafy.zzaal | zzafy.zzaad;
        zzafy.zzacy = zzafy.zzacj ^ zzafy.zzacy;
        zzafy.zzabu = zzafy.zzaad ^ zzafy.zzzn;
        // zzadv becomes the three-way XOR zzaad ^ zzzn ^ zzaal. It is kept until it is combined
        // with zzzv further down.
        zzafy.zzadv = zzafy.zzabu ^ zzafy.zzaal;
        zzafy.zzabj = zzafy.zzabu & ~zzafy.zzaal;
        // zzadt holds the bits common to zzaad and zzzn and is read by many later statements
        // before it is reassigned much further down.
        zzafy.zzadt = zzafy.zzaad & zzafy.zzzn;
        zzafy.zzadu = zzafy.zzadt & ~zzafy.zzaal;
        // The pair of statements reduces to zzadt & zzaal, since a ^ (a & ~b) equals a & b. For
        // example, zzadt = 1100 and zzaal = 1010 give 1100 ^ 0100 = 1000.
        zzafy.zzadu = zzafy.zzadt ^ zzafy.zzadu;
        // zzaen and zzacs both start from zzaal | zzadt. Only zzaen is mixed with zzacj here;
        // zzacs keeps the plain OR until it is combined with zzzv.
        zzafy.zzaen = zzafy.zzaal | zzafy.zzadt;
        zzafy.zzaen = zzafy.zzacj ^ zzafy.zzaen;
        zzafy.zzacs = zzafy.zzaal | zzafy.zzadt;
        zzafy.zzack = zzafy.zzzn & ~zzafy.zzadt;
        zzafy.zzaaz = zzafy.zzaal | zzafy.zzack;
        zzafy.zzaaz = zzafy.zzacj ^ zzafy.zzaaz;
        // zzaes and zzadj start from the same mask, zzadt & ~zzaal, but are XORed with different
        // fields (zzaad and zzzn) to give two separate values.
        zzafy.zzaes = zzafy.zzadt & ~zzafy.zzaal;
        zzafy.zzaes = zzafy.zzaad ^ zzafy.zzaes;
        zzafy.zzadj = zzafy.zzadt & ~zzafy.zzaal;
        zzafy.zzadj = zzafy.zzzn ^ zzafy.zzadj;
        // zzabo is both input and output here, so its value on entry matters. It is masked by
        // ~zzzs while zzzs still holds its entry value, because zzzs is only updated much later.
        zzafy.zzabo = zzafy.zzabo & ~zzafy.zzzs;
        zzafy.zzabo = zzafy.zzacf ^ zzafy.zzabo;
        zzafy.zzabe = zzafy.zzzs | zzafy.zzabe;
        zzafy.zzabe = zzafy.zzacg ^ zzafy.zzabe;
        zzafy.zzabe = zzafy.zzaai & ~zzafy.zzabe;
        zzafy.zzabe = zzafy.zzabo ^ zzafy.zzabe;
        // XORing into zzyr, rather than assigning, keeps zzyr's entry value as part of the result.
        // Every read of zzyr between here and its second update near the end sees this value.
        zzafy.zzyr = zzafy.zzabe ^ zzafy.zzyr;
        zzafy.zzabe = zzafy.zzzk & zzafy.zzzs;
        zzafy.zzabe = zzafy.zzym ^ zzafy.zzabe;
        // These four XORs chain through zzadn, zzabf and zzabr, so zzzj ends up XORed with zzabe ^
        // zzadn ^ zzabf ^ zzabr, all taken at their entry values. zzadn, zzabf and zzabr also keep
        // their partial sums.
        zzafy.zzadn = zzafy.zzabe ^ zzafy.zzadn;
        zzafy.zzabf = zzafy.zzadn ^ zzafy.zzabf;
        zzafy.zzabr = zzafy.zzabf ^ zzafy.zzabr;
        zzafy.zzzj = zzafy.zzabr ^ zzafy.zzzj;
        zzafy.zzabr = zzafy.zzzb & ~zzafy.zzzj;
        // zzabf and zzadn both start as zzzj | zzzb. zzabf keeps the OR until it is combined with
        // zzabs further down.
        zzafy.zzabf = zzafy.zzzj | zzafy.zzzb;
        zzafy.zzadn = zzafy.zzzj | zzafy.zzzb;
        // zzzb ^ (zzzj | zzzb) reduces to zzzj & ~zzzb. For example, zzzj = 1100 and zzzb = 1010
        // give 1010 ^ 1110 = 0100 = 1100 & 0101.
        zzafy.zzadn = zzafy.zzzb ^ zzafy.zzadn;
        // Combined with the next statement, zzadn becomes zzzr & ~(zzzj & ~zzzb) & ~zzyt. zzzr,
        // zzzb and zzyt are never assigned in this method, so they read the same everywhere in it.
        zzafy.zzadn = zzafy.zzzr & ~zzafy.zzadn;
        zzafy.zzadn = zzafy.zzadn & ~zzafy.zzyt;
        zzafy.zzacm = zzafy.zzzj | zzafy.zzacm;
        zzafy.zzacx = zzafy.zzacx & ~zzafy.zzzs;
        zzafy.zzacx = zzafy.zzaej ^ zzafy.zzacx;
        zzafy.zzadm = zzafy.zzacx ^ zzafy.zzadm;
        // zzaap absorbs the chain built from zzacx and zzadm. Together with zzzz, zzzr and zzyn it
        // drives the next block of statements, until it is updated a second time near the end.
        zzafy.zzaap = zzafy.zzadm ^ zzafy.zzaap;
        zzafy.zzadm = zzafy.zzaap & zzafy.zzzz;
        zzafy.zzaeb = zzafy.zzadm ^ zzafy.zzaeb;
        zzafy.zzaeb = zzafy.zzaeb | zzafy.zzyn;
        zzafy.zzaeb = zzafy.zzaap ^ zzafy.zzaeb;
        // This pair reduces to zzadm & ~zzzr, since a ^ (a & b) equals a & ~b.
        zzafy.zzacx = zzafy.zzzr & zzafy.zzadm;
        zzafy.zzacx = zzafy.zzadm ^ zzafy.zzacx;
        zzafy.zzaci = zzafy.zzacx ^ zzafy.zzaci;
        zzafy.zzaci = zzafy.zzzj | zzafy.zzaci;
        zzafy.zzacx = zzafy.zzzz & ~zzafy.zzadm;
        // zzaej and zzabe start from the same mask, zzzr & ~zzacx. zzabe is then inverted against
        // zzyn in the next step, while zzaej waits until it is XORed with zzaay further down.
        zzafy.zzaej = zzafy.zzzr & ~zzafy.zzacx;
        zzafy.zzabe = zzafy.zzzr & ~zzafy.zzacx;
        zzafy.zzabe = zzafy.zzyn & ~zzafy.zzabe;
        zzafy.zzabo = zzafy.zzacx ^ zzafy.zzzr;
        // With the next statement, zzacg becomes zzzr & zzzz & ~zzaap: the positions where zzzr
        // and zzzz are set but zzaap is clear.
        zzafy.zzacg = zzafy.zzzz & ~zzafy.zzaap;
        zzafy.zzacg = zzafy.zzzr & zzafy.zzacg;
        zzafy.zzacf = zzafy.zzyn & ~zzafy.zzacg;
        zzafy.zzacz = zzafy.zzaap ^ zzafy.zzacz;
        zzafy.zzabg = zzafy.zzacz | zzafy.zzyn;
        zzafy.zzabg = zzafy.zzzj | zzafy.zzabg;
        zzafy.zzabg = zzafy.zzacz ^ zzafy.zzabg;
        zzafy.zzabg = zzafy.zzaah | zzafy.zzabg;
        // zzacz is overwritten only after its entry value, XORed with zzaap, has been folded into
        // zzabg by the preceding four statements.
        zzafy.zzacz = zzafy.zzzr & zzafy.zzaap;
        zzafy.zzaao = zzafy.zzacz & ~zzafy.zzyn;
        zzafy.zzade = zzafy.zzaap & ~zzafy.zzzz;
        zzafy.zzaei = zzafy.zzade ^ zzafy.zzaei;
        zzafy.zzade = zzafy.zzyn & zzafy.zzaei;
        zzafy.zzade = zzafy.zzzj | zzafy.zzade;
        zzafy.zzads = zzafy.zzaap | zzafy.zzzz;
        // This reads the old zzaay, which is still its entry value, before zzaay is reassigned to
        // zzaap ^ zzzz a few statements later. Swapping the two would change both zzabe and zzaci.
        zzafy.zzaay = zzafy.zzads ^ zzafy.zzaay;
        zzafy.zzabe = zzafy.zzaay ^ zzafy.zzabe;
        zzafy.zzaci = zzafy.zzabe ^ zzafy.zzaci;
        zzafy.zzacf = zzafy.zzads ^ zzafy.zzacf;
        zzafy.zzacf = zzafy.zzacf & ~zzafy.zzzj;
        zzafy.zzabe = zzafy.zzyn & ~zzafy.zzaap;
        // From here, zzaay holds zzaap ^ zzzz and is read by many of the statements that build
        // zzabn, zzadx, zzaej and zzade.
        zzafy.zzaay = zzafy.zzaap ^ zzafy.zzzz;
        // The following eight statements alternate AND, AND-NOT, OR and XOR to fold zzacx, zzacz,
        // zzaao, zzaah and zzaci into zzabn, which is then XORed into zzacl.
        zzafy.zzabn = zzafy.zzzr & zzafy.zzaay;
        zzafy.zzabn = zzafy.zzacx ^ zzafy.zzabn;
        zzafy.zzabn = zzafy.zzyn & ~zzafy.zzabn;
        zzafy.zzabn = zzafy.zzacz ^ zzafy.zzabn;
        zzafy.zzabn = zzafy.zzabn & ~zzafy.zzzj;
        zzafy.zzabn = zzafy.zzaao ^ zzafy.zzabn;
        zzafy.zzabn = zzafy.zzaah | zzafy.zzabn;
        zzafy.zzabn = zzafy.zzaci ^ zzafy.zzabn;
        zzafy.zzacl = zzafy.zzabn ^ zzafy.zzacl;
        // zzadx becomes zzaay ^ (entry zzadx) ^ zzyn across this and the next statement.
        zzafy.zzadx = zzafy.zzaay ^ zzafy.zzadx;
        zzafy.zzadx = zzafy.zzadx ^ zzafy.zzyn;
        zzafy.zzaej = zzafy.zzaay ^ zzafy.zzaej;
        zzafy.zzaej = zzafy.zzaej & ~zzafy.zzyn;
        zzafy.zzaej = zzafy.zzabo ^ zzafy.zzaej;
        zzafy.zzacm = zzafy.zzaej ^ zzafy.zzacm;
        zzafy.zzaej = zzafy.zzyn & zzafy.zzaay;
        zzafy.zzaej = zzafy.zzabo ^ zzafy.zzaej;
        zzafy.zzacf = zzafy.zzaej ^ zzafy.zzacf;
        zzafy.zzaej = zzafy.zzzr & zzafy.zzaay;
        zzafy.zzaej = zzafy.zzadm ^ zzafy.zzaej;
        zzafy.zzaej = zzafy.zzaej | zzafy.zzyn;
        zzafy.zzaej = zzafy.zzaei ^ zzafy.zzaej;
        zzafy.zzade = zzafy.zzaej ^ zzafy.zzade;
        zzafy.zzade = zzafy.zzade & ~zzafy.zzaah;
        zzafy.zzade = zzafy.zzacm ^ zzafy.zzade;
        // zzyk absorbs the zzade chain. Later statements, from zzaeh onwards, read this updated
        // zzyk.
        zzafy.zzyk = zzafy.zzade ^ zzafy.zzyk;
        zzafy.zzade = zzafy.zzzr & ~zzafy.zzaay;
        zzafy.zzade = zzafy.zzads ^ zzafy.zzade;
        zzafy.zzade = zzafy.zzade | zzafy.zzyn;
        zzafy.zzade = zzafy.zzacg ^ zzafy.zzade;
        zzafy.zzade = zzafy.zzade & ~zzafy.zzzj;
        zzafy.zzade = zzafy.zzadx ^ zzafy.zzade;
        zzafy.zzabg = zzafy.zzade ^ zzafy.zzabg;
        // Only this statement touches zzyy, so its new value depends only on the zzabg chain above
        // and zzyy's value on entry.
        zzafy.zzyy = zzafy.zzabg ^ zzafy.zzyy;
        zzafy.zzady = zzafy.zzaay ^ zzafy.zzady;
        zzafy.zzabe = zzafy.zzady ^ zzafy.zzabe;
        zzafy.zzabe = zzafy.zzzj | zzafy.zzabe;
        zzafy.zzabe = zzafy.zzaeb ^ zzafy.zzabe;
        zzafy.zzabe = zzafy.zzabe | zzafy.zzaah;
        zzafy.zzabe = zzafy.zzacf ^ zzafy.zzabe;
        // zzzu is updated here. The OR with zzyq that follows must come after this, because it is
        // meant to read the new zzzu.
        zzafy.zzzu = zzafy.zzabe ^ zzafy.zzzu;
        // zzabe keeps zzyq | zzzu untouched through the long stretch below until it is XORed with
        // zzaar. No statement in between writes zzabe, and inserting one would change that later
        // result.
        zzafy.zzabe = zzafy.zzyq | zzafy.zzzu;
        zzafy.zzaar = zzafy.zzadk | zzafy.zzaar;
        zzafy.zzaar = zzafy.zzzc ^ zzafy.zzaar;
        // zzaag absorbs zzzc ^ (zzadk | entry zzaar). The next several statements each use zzaag
        // to mask a field's own entry value, as in x = zzaag & ~x.
        zzafy.zzaag = zzafy.zzaar ^ zzafy.zzaag;
        zzafy.zzabc = zzafy.zzabc & zzafy.zzaag;
        zzafy.zzabc = zzafy.zzadd ^ zzafy.zzabc;
        zzafy.zzaee = zzafy.zzaag & ~zzafy.zzaee;
        zzafy.zzaee = zzafy.zzadc ^ zzafy.zzaee;
        zzafy.zzaee = zzafy.zzaee & ~zzafy.zzabs;
        zzafy.zzadl = zzafy.zzaag & ~zzafy.zzadl;
        zzafy.zzadl = zzafy.zzaeh ^ zzafy.zzadl;
        zzafy.zzabz = zzafy.zzaag & ~zzafy.zzabz;
        zzafy.zzabz = zzafy.zzacu ^ zzafy.zzabz;
        zzafy.zzabz = zzafy.zzabs | zzafy.zzabz;
        zzafy.zzabz = zzafy.zzabc ^ zzafy.zzabz;
        // zzzv absorbs zzabz. It is one of the most widely read values below and is updated a
        // second time much later, so reads before and after that second update see different
        // values.
        zzafy.zzzv = zzafy.zzabz ^ zzafy.zzzv;
        zzafy.zzabz = zzafy.zzzv | zzafy.zzacj;
        zzafy.zzabz = zzafy.zzael ^ zzafy.zzabz;
        zzafy.zzabz = zzafy.zzyr & ~zzafy.zzabz;
        // zzadv here extends the three-way XOR set at the top, giving zzaad ^ zzzn ^ zzaal ^ zzzv.
        zzafy.zzadv = zzafy.zzadv ^ zzafy.zzzv;
        zzafy.zzael = zzafy.zzzv & ~zzafy.zzaea;
        zzafy.zzael = zzafy.zzadu ^ zzafy.zzael;
        zzafy.zzabc = zzafy.zzael & zzafy.zzyr;
        zzafy.zzabc = zzafy.zzael ^ zzafy.zzabc;
        zzafy.zzabc = zzafy.zzaat & ~zzafy.zzabc;
        zzafy.zzacs = zzafy.zzzv | zzafy.zzacs;
        zzafy.zzacs = zzafy.zzabj ^ zzafy.zzacs;
        zzafy.zzacs = zzafy.zzyr & zzafy.zzacs;
        zzafy.zzaen = zzafy.zzaen & ~zzafy.zzzv;
        zzafy.zzaen = zzafy.zzabv ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzyr & ~zzafy.zzaen;
        zzafy.zzacy = zzafy.zzzv & ~zzafy.zzacy;
        zzafy.zzacy = zzafy.zzaea ^ zzafy.zzacy;
        zzafy.zzaen = zzafy.zzacy ^ zzafy.zzaen;
        zzafy.zzaem = zzafy.zzaem & ~zzafy.zzzv;
        zzafy.zzaem = zzafy.zzaal ^ zzafy.zzaem;
        zzafy.zzabz = zzafy.zzaem ^ zzafy.zzabz;
        zzafy.zzabz = zzafy.zzaat & zzafy.zzabz;
        zzafy.zzadu = zzafy.zzadu & ~zzafy.zzzv;
        zzafy.zzadu = zzafy.zzadt ^ zzafy.zzadu;
        zzafy.zzadu = zzafy.zzyr & ~zzafy.zzadu;
        zzafy.zzadu = zzafy.zzadv ^ zzafy.zzadu;
        zzafy.zzabz = zzafy.zzadu ^ zzafy.zzabz;
        // zzym absorbs the zzabz chain. The statements right after it derive several masks of zzym
        // and zzadp that later blocks rely on.
        zzafy.zzym = zzafy.zzabz ^ zzafy.zzym;
        // zzabz, zzadu and zzaem are all set to zzadp | zzym here. Each is then reworked
        // separately, so they do not stay equal.
        zzafy.zzabz = zzafy.zzadp | zzafy.zzym;
        zzafy.zzadu = zzafy.zzadp | zzafy.zzym;
        zzafy.zzadv = zzafy.zzadp & ~zzafy.zzym;
        zzafy.zzaem = zzafy.zzadp | zzafy.zzym;
        zzafy.zzacy = zzafy.zzym | zzafy.zzadp;
        // zzadp ^ (zzym | zzadp) reduces to zzym & ~zzadp. For example, zzym = 1100 and zzadp =
        // 1010 give 0100.
        zzafy.zzacy = zzafy.zzadp ^ zzafy.zzacy;
        zzafy.zzacj = zzafy.zzzv | zzafy.zzacj;
        zzafy.zzacj = zzafy.zzaed ^ zzafy.zzacj;
        zzafy.zzaaz = zzafy.zzzv | zzafy.zzaaz;
        zzafy.zzaaz = zzafy.zzaea ^ zzafy.zzaaz;
        zzafy.zzacs = zzafy.zzaaz ^ zzafy.zzacs;
        zzafy.zzaaz = zzafy.zzzf & ~zzafy.zzzv;
        zzafy.zzaea = zzafy.zzaea & ~zzafy.zzzv;
        zzafy.zzaea = zzafy.zzaes ^ zzafy.zzaea;
        zzafy.zzaes = zzafy.zzzv | zzafy.zzyp;
        // zzaed and zzabv both get zzzf & zzaes, taken before zzaes is masked by ~zzyp in the
        // statement after them.
        zzafy.zzaed = zzafy.zzzf & zzafy.zzaes;
        zzafy.zzabv = zzafy.zzzf & zzafy.zzaes;
        zzafy.zzaes = zzafy.zzaes & ~zzafy.zzyp;
        zzafy.zzaed = zzafy.zzaes ^ zzafy.zzaed;
        zzafy.zzaed = zzafy.zzzn & ~zzafy.zzaed;
        zzafy.zzaes = zzafy.zzzf & ~zzafy.zzzv;
        zzafy.zzael = zzafy.zzzf & zzafy.zzzv;
        zzafy.zzacu = zzafy.zzyp & ~zzafy.zzzv;
        zzafy.zzabv = zzafy.zzacu ^ zzafy.zzabv;
        zzafy.zzach = zzafy.zzabv ^ zzafy.zzach;
        zzafy.zzach = zzafy.zzabq & zzafy.zzach;
        zzafy.zzacu = zzafy.zzzf & zzafy.zzacu;
        zzafy.zzacu = zzafy.zzyp ^ zzafy.zzacu;
        // zzabv now holds zzzv & zzyp. Its earlier value was already used in the zzach mix just
        // above, so only this new value feeds the zzael and zzaeh steps.
        zzafy.zzabv = zzafy.zzzv & zzafy.zzyp;
        zzafy.zzael = zzafy.zzabv ^ zzafy.zzael;
        zzafy.zzael = zzafy.zzzn & ~zzafy.zzael;
        zzafy.zzael = zzafy.zzacu ^ zzafy.zzael;
        zzafy.zzaeh = zzafy.zzzf & zzafy.zzabv;
        zzafy.zzaeh = zzafy.zzzn & ~zzafy.zzaeh;
        zzafy.zzaeh = zzafy.zzada ^ zzafy.zzaeh;
        zzafy.zzach = zzafy.zzaeh ^ zzafy.zzach;
        // zzaeh must read zzach before the next statement overwrites zzach with zzadb & zzach.
        // Reversing the two would give zzaeh just zzach | zzadb taken from the new, smaller value.
        zzafy.zzaeh = zzafy.zzach | zzafy.zzadb;
        zzafy.zzach = zzafy.zzadb & zzafy.zzach;
        zzafy.zzada = zzafy.zzzf & ~zzafy.zzabv;
        zzafy.zzada = zzafy.zzzn & ~zzafy.zzada;
        zzafy.zzadc = zzafy.zzzf & ~zzafy.zzabv;
        zzafy.zzadc = zzafy.zzzv ^ zzafy.zzadc;
        zzafy.zzacc = zzafy.zzadc ^ zzafy.zzacc;
        zzafy.zzacc = zzafy.zzabq & ~zzafy.zzacc;
        zzafy.zzaes = zzafy.zzabv ^ zzafy.zzaes;
        zzafy.zzadc = zzafy.zzzn & zzafy.zzaes;
        zzafy.zzadc = zzafy.zzacu ^ zzafy.zzadc;
        zzafy.zzadc = zzafy.zzabq & ~zzafy.zzadc;
        zzafy.zzaes = zzafy.zzzn & zzafy.zzaes;
        zzafy.zzabv = zzafy.zzyp & ~zzafy.zzabv;
        zzafy.zzaaz = zzafy.zzabv ^ zzafy.zzaaz;
        zzafy.zzaes = zzafy.zzaaz ^ zzafy.zzaes;
        zzafy.zzaes = zzafy.zzabq & ~zzafy.zzaes;
        zzafy.zzaes = zzafy.zzael ^ zzafy.zzaes;
        zzafy.zzabv = zzafy.zzzf & ~zzafy.zzabv;
        zzafy.zzabv = zzafy.zzzv ^ zzafy.zzabv;
        zzafy.zzaed = zzafy.zzabv ^ zzafy.zzaed;
        zzafy.zzacc = zzafy.zzaed ^ zzafy.zzacc;
        // As with zzaeh and zzach above, zzaed reads zzacc | zzadb before zzacc is replaced by
        // zzadb & zzacc further down. That order is required.
        zzafy.zzaed = zzafy.zzacc | zzafy.zzadb;
        zzafy.zzaed = zzafy.zzaes ^ zzafy.zzaed;
        zzafy.zzaed = zzafy.zzaed ^ zzafy.zzaag;
        zzafy.zzaem = zzafy.zzaed & ~zzafy.zzaem;
        zzafy.zzacc = zzafy.zzadb & zzafy.zzacc;
        zzafy.zzacc = zzafy.zzaes ^ zzafy.zzacc;
        // zzzs is updated here. Statements above this point saw zzzs's entry value and those below
        // see the new one, so moving a read of zzzs across this line changes its result.
        zzafy.zzzs = zzafy.zzacc ^ zzafy.zzzs;
        zzafy.zzacc = zzafy.zzacy & ~zzafy.zzzs;
        zzafy.zzada = zzafy.zzabv ^ zzafy.zzada;
        zzafy.zzadc = zzafy.zzada ^ zzafy.zzadc;
        zzafy.zzach = zzafy.zzadc ^ zzafy.zzach;
        zzafy.zzaak = zzafy.zzach ^ zzafy.zzaak;
        zzafy.zzaeh = zzafy.zzadc ^ zzafy.zzaeh;
        zzafy.zzaau = zzafy.zzaeh ^ zzafy.zzaau;
        // This pair reduces to zzyk | zzaau, since b ^ (a & ~b) equals a | b. For example, zzaau =
        // 1100 and zzyk = 1010 give 1010 ^ 0100 = 1110.
        zzafy.zzaeh = zzafy.zzaau & ~zzafy.zzyk;
        zzafy.zzaeh = zzafy.zzyk ^ zzafy.zzaeh;
        zzafy.zzadc = zzafy.zzaau & zzafy.zzyk;
        zzafy.zzabu = zzafy.zzzv | zzafy.zzabu;
        zzafy.zzabu = zzafy.zzadj ^ zzafy.zzabu;
        zzafy.zzabu = zzafy.zzyr & ~zzafy.zzabu;
        zzafy.zzabu = zzafy.zzaea ^ zzafy.zzabu;
        zzafy.zzabc = zzafy.zzabu ^ zzafy.zzabc;
        zzafy.zzzg = zzafy.zzabc ^ zzafy.zzzg;
        zzafy.zzace = zzafy.zzzv | zzafy.zzace;
        zzafy.zzace = zzafy.zzabj ^ zzafy.zzace;
        zzafy.zzace = zzafy.zzyr & ~zzafy.zzace;
        zzafy.zzace = zzafy.zzack ^ zzafy.zzace;
        zzafy.zzace = zzafy.zzaat & ~zzafy.zzace;
        zzafy.zzace = zzafy.zzacs ^ zzafy.zzace;
        // zzyo absorbs the zzace chain. The next eight statements derive the basic two-input
        // combinations of zzyo and zzze: AND, AND-NOT both ways, XOR and OR.
        zzafy.zzyo = zzafy.zzace ^ zzafy.zzyo;
        zzafy.zzace = zzafy.zzyo & zzafy.zzze;
        // zze & ~(zzyo & zzze) reduces to zzze & ~zzyo, the same value zzabc receives a few
        // statements later.
        zzafy.zzacs = zzafy.zzze & ~zzafy.zzace;
        zzafy.zzack = zzafy.zzyo & ~zzafy.zzze;
        zzafy.zzabj = zzafy.zzack & ~zzafy.zzzu;
        zzafy.zzabc = zzafy.zzze & ~zzafy.zzyo;
        zzafy.zzabu = zzafy.zzzu & zzafy.zzabc;
        zzafy.zzaea = zzafy.zzyo ^ zzafy.zzze;
        zzafy.zzadj = zzafy.zzze | zzafy.zzyo;
        // (zzze | zzyo) & ~zzze reduces to zzyo & ~zzze, which equals the zzack value computed
        // just above.
        zzafy.zzach = zzafy.zzadj & ~zzafy.zzze;
        zzafy.zzadt = zzafy.zzzv | zzafy.zzadt;
        zzafy.zzadt = zzafy.zzact ^ zzafy.zzadt;
        zzafy.zzadt = zzafy.zzadt & zzafy.zzyr;
        zzafy.zzadt = zzafy.zzacj ^ zzafy.zzadt;
        zzafy.zzadt = zzafy.zzadt & zzafy.zzaat;
        zzafy.zzadt = zzafy.zzaen ^ zzafy.zzadt;
        zzafy.zzza = zzafy.zzadt ^ zzafy.zzza;
        zzafy.zzacn = zzafy.zzaag & ~zzafy.zzacn;
        zzafy.zzacn = zzafy.zzyx ^ zzafy.zzacn;
        zzafy.zzacn = zzafy.zzabs | zzafy.zzacn;
        zzafy.zzacr = zzafy.zzaag & zzafy.zzacr;
        zzafy.zzacr = zzafy.zzacq ^ zzafy.zzacr;
        zzafy.zzaee = zzafy.zzacr ^ zzafy.zzaee;
        // zzyz is updated here for the first of two times. The block that follows combines it with
        // zzzx, zzaat, zzzp and zzzh.
        zzafy.zzyz = zzafy.zzaee ^ zzafy.zzyz;
        zzafy.zzaee = zzafy.zzyz ^ zzafy.zzzx;
        zzafy.zzacr = zzafy.zzaee & zzafy.zzzp;
        zzafy.zzacr = zzafy.zzaef ^ zzafy.zzacr;
        zzafy.zzabd = zzafy.zzacr ^ zzafy.zzabd;
        zzafy.zzacr = zzafy.zzyz & ~zzafy.zzaat;
        // zzaat | (zzyz & ~zzaat) reduces to zzaat | zzyz.
        zzafy.zzaef = zzafy.zzaat | zzafy.zzacr;
        zzafy.zzaef = zzafy.zzaef & ~zzafy.zzzx;
        zzafy.zzacq = zzafy.zzacr & ~zzafy.zzzx;
        // zzacr ^ (zzacr & ~zzzx) reduces to zzacr & zzzx. The next step then restricts this to
        // zzzp.
        zzafy.zzacq = zzafy.zzacr ^ zzafy.zzacq;
        zzafy.zzacq = zzafy.zzacq & zzafy.zzzp;
        zzafy.zzyx = zzafy.zzacr ^ zzafy.zzzx;
        zzafy.zzyx = zzafy.zzzp & zzafy.zzyx;
        zzafy.zzacr = zzafy.zzzx | zzafy.zzacr;
        zzafy.zzadt = zzafy.zzyz ^ zzafy.zzaat;
        zzafy.zzadq = zzafy.zzadt ^ zzafy.zzadq;
        zzafy.zzaen = zzafy.zzyz & ~zzafy.zzzx;
        zzafy.zzaba = zzafy.zzaen ^ zzafy.zzaba;
        zzafy.zzaba = zzafy.zzaba & ~zzafy.zzzh;
        zzafy.zzaen = zzafy.zzyz & ~zzafy.zzzx;
        zzafy.zzaen = zzafy.zzadt ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzaen & zzafy.zzzp;
        zzafy.zzaen = zzafy.zzaef ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzzh | zzafy.zzaen;
        zzafy.zzaef = zzafy.zzyz | zzafy.zzaat;
        zzafy.zzacj = zzafy.zzzp & ~zzafy.zzaef;
        zzafy.zzacj = zzafy.zzaee ^ zzafy.zzacj;
        zzafy.zzabl = zzafy.zzacj ^ zzafy.zzabl;
        zzafy.zzaef = zzafy.zzzx | zzafy.zzaef;
        zzafy.zzaef = zzafy.zzyz ^ zzafy.zzaef;
        zzafy.zzacj = zzafy.zzaat & ~zzafy.zzyz;
        // zzaat & ~(zzaat & ~zzyz) reduces to zzaat & zzyz.
        zzafy.zzaee = zzafy.zzaat & ~zzafy.zzacj;
        zzafy.zzaee = zzafy.zzzx | zzafy.zzaee;
        zzafy.zzaee = zzafy.zzacj ^ zzafy.zzaee;
        zzafy.zzaee = zzafy.zzzp & zzafy.zzaee;
        zzafy.zzaee = zzafy.zzadt ^ zzafy.zzaee;
        zzafy.zzaeo = zzafy.zzaee ^ zzafy.zzaeo;
        zzafy.zzabi = zzafy.zzacj ^ zzafy.zzabi;
        zzafy.zzabi = zzafy.zzabi & ~zzafy.zzzh;
        zzafy.zzabi = zzafy.zzacq ^ zzafy.zzabi;
        zzafy.zzabi = zzafy.zzyr & ~zzafy.zzabi;
        zzafy.zzabi = zzafy.zzabl ^ zzafy.zzabi;
        // zzzq absorbs zzabi. The next ten statements build masks from zzzq, zzza and zzyk that
        // are used heavily in the zzzi block further down.
        zzafy.zzzq = zzafy.zzabi ^ zzafy.zzzq;
        zzafy.zzabi = zzafy.zzzq & ~zzafy.zzza;
        // zzzq & ~(zzzq & ~zzza) reduces to zzzq & zzza, the same value assigned to zzaee two
        // statements later.
        zzafy.zzabl = zzafy.zzzq & ~zzafy.zzabi;
        zzafy.zzacq = zzafy.zzyk | zzafy.zzzq;
        zzafy.zzaee = zzafy.zzzq & zzafy.zzza;
        zzafy.zzadt = zzafy.zzaee & zzafy.zzyk;
        zzafy.zzact = zzafy.zzza | zzafy.zzzq;
        zzafy.zzada = zzafy.zzza & ~zzafy.zzzq;
        // (zzza & ~zzzq) | zzzq reduces to zzza | zzzq, equal to the zzact value set just above.
        zzafy.zzabv = zzafy.zzada | zzafy.zzzq;
        zzafy.zzaes = zzafy.zzza ^ zzafy.zzzq;
        zzafy.zzael = zzafy.zzyk | zzafy.zzaes;
        zzafy.zzacj = zzafy.zzzx | zzafy.zzacj;
        zzafy.zzyx = zzafy.zzacj ^ zzafy.zzyx;
        zzafy.zzadw = zzafy.zzyx ^ zzafy.zzadw;
        zzafy.zzadw = zzafy.zzyr & zzafy.zzadw;
        zzafy.zzadw = zzafy.zzaeo ^ zzafy.zzadw;
        zzafy.zzaai = zzafy.zzadw ^ zzafy.zzaai;
        zzafy.zzadw = zzafy.zzyz & zzafy.zzaat;
        zzafy.zzacr = zzafy.zzadw ^ zzafy.zzacr;
        zzafy.zzacr = zzafy.zzzp | zzafy.zzacr;
        zzafy.zzacr = zzafy.zzadi ^ zzafy.zzacr;
        zzafy.zzaca = zzafy.zzacr ^ zzafy.zzaca;
        zzafy.zzaca = zzafy.zzaca & zzafy.zzyr;
        zzafy.zzaca = zzafy.zzabd ^ zzafy.zzaca;
        zzafy.zzzm = zzafy.zzaca ^ zzafy.zzzm;
        // After zzzm is updated, these statements form masks of zzzm, zzyq and zzzu. zzaeo and
        // zzadi get the same value, and zzadi's own value is used again in place further down.
        zzafy.zzaca = zzafy.zzzm | zzafy.zzyq;
        zzafy.zzaca = zzafy.zzzu & ~zzafy.zzaca;
        zzafy.zzabd = zzafy.zzzm | zzafy.zzzu;
        zzafy.zzacr = zzafy.zzzm | zzafy.zzyq;
        zzafy.zzadi = zzafy.zzyq & ~zzafy.zzzm;
        zzafy.zzaeo = zzafy.zzadi & ~zzafy.zzzu;
        zzafy.zzadi = zzafy.zzadi & ~zzafy.zzzu;
        zzafy.zzyx = zzafy.zzyq & ~zzafy.zzzm;
        // zzadw still holds zzyz & zzaat from a few statements earlier. That value has already fed
        // zzacr, so it can be narrowed here by ~zzzx.
        zzafy.zzadw = zzafy.zzadw & ~zzafy.zzzx;
        zzafy.zzacj = zzafy.zzadw & zzafy.zzzp;
        zzafy.zzacj = zzafy.zzadq ^ zzafy.zzacj;
        zzafy.zzaba = zzafy.zzacj ^ zzafy.zzaba;
        zzafy.zzaba = zzafy.zzyr & ~zzafy.zzaba;
        zzafy.zzadw = zzafy.zzzp & ~zzafy.zzadw;
        zzafy.zzadw = zzafy.zzaef ^ zzafy.zzadw;
        zzafy.zzaen = zzafy.zzadw ^ zzafy.zzaen;
        zzafy.zzaba = zzafy.zzaen ^ zzafy.zzaba;
        zzafy.zzaam = zzafy.zzaba ^ zzafy.zzaam;
        zzafy.zzaba = zzafy.zzaam & ~zzafy.zzyk;
        zzafy.zzacv = zzafy.zzaag & ~zzafy.zzacv;
        zzafy.zzacv = zzafy.zzacb ^ zzafy.zzacv;
        zzafy.zzacn = zzafy.zzacv ^ zzafy.zzacn;
        // zzzd absorbs the zzacn chain. The block that follows combines zzzd with zzyv, zzaap,
        // zzzl and entry values of zzabx, zzacw, zzado, zzadf and zzaby.
        zzafy.zzzd = zzafy.zzacn ^ zzafy.zzzd;
        zzafy.zzacn = zzafy.zzyn & ~zzafy.zzzd;
        zzafy.zzacn = zzafy.zzado ^ zzafy.zzacn;
        zzafy.zzacn = zzafy.zzacn & ~zzafy.zzyv;
        zzafy.zzaeq = zzafy.zzzd | zzafy.zzaeq;
        zzafy.zzaeq = zzafy.zzabx ^ zzafy.zzaeq;
        zzafy.zzaeq = zzafy.zzaeq ^ zzafy.zzyv;
        zzafy.zzacv = zzafy.zzaby & ~zzafy.zzzd;
        zzafy.zzacv = zzafy.zzacw ^ zzafy.zzacv;
        zzafy.zzacb = zzafy.zzzd | zzafy.zzabx;
        zzafy.zzacb = zzafy.zzyn ^ zzafy.zzacb;
        zzafy.zzaco = zzafy.zzacb ^ zzafy.zzaco;
        zzafy.zzacb = zzafy.zzzt & ~zzafy.zzzd;
        zzafy.zzacb = zzafy.zzaby ^ zzafy.zzacb;
        zzafy.zzacb = zzafy.zzacb & zzafy.zzyv;
        zzafy.zzaen = zzafy.zzzd | zzafy.zzzt;
        zzafy.zzaen = zzafy.zzabx ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzyv | zzafy.zzaen;
        zzafy.zzadw = zzafy.zzzd | zzafy.zzzt;
        zzafy.zzaef = zzafy.zzacw ^ zzafy.zzzd;
        zzafy.zzaef = zzafy.zzyv & ~zzafy.zzaef;
        zzafy.zzaef = zzafy.zzadw ^ zzafy.zzaef;
        zzafy.zzaef = zzafy.zzaap | zzafy.zzaef;
        zzafy.zzadw = zzafy.zzyn & ~zzafy.zzzd;
        zzafy.zzadw = zzafy.zzyv | zzafy.zzadw;
        zzafy.zzacj = zzafy.zzado & ~zzafy.zzzd;
        // zzado ^ (zzado & ~zzzd) reduces to zzado & zzzd. The result, zzacj, feeds zzadg, zzacn,
        // zzacb and zzaep before it is reassigned.
        zzafy.zzacj = zzafy.zzado ^ zzafy.zzacj;
        zzafy.zzadg = zzafy.zzacj ^ zzafy.zzadg;
        zzafy.zzadg = zzafy.zzaap | zzafy.zzadg;
        zzafy.zzacn = zzafy.zzacj ^ zzafy.zzacn;
        zzafy.zzacn = zzafy.zzaap | zzafy.zzacn;
        zzafy.zzacb = zzafy.zzacj ^ zzafy.zzacb;
        zzafy.zzacb = zzafy.zzacb & ~zzafy.zzaap;
        zzafy.zzacb = zzafy.zzzd ^ zzafy.zzacb;
        zzafy.zzacb = zzafy.zzzl & ~zzafy.zzacb;
        zzafy.zzaep = zzafy.zzacj ^ zzafy.zzaep;
        zzafy.zzacj = zzafy.zzyv | zzafy.zzzd;
        zzafy.zzaef = zzafy.zzacj ^ zzafy.zzaef;
        zzafy.zzaef = zzafy.zzzl & ~zzafy.zzaef;
        zzafy.zzacj = zzafy.zzacw & ~zzafy.zzzd;
        zzafy.zzacj = zzafy.zzzt ^ zzafy.zzacj;
        zzafy.zzacj = zzafy.zzacj & zzafy.zzyv;
        zzafy.zzacj = zzafy.zzzt ^ zzafy.zzacj;
        zzafy.zzacj = zzafy.zzaap | zzafy.zzacj;
        zzafy.zzadq = zzafy.zzzd | zzafy.zzabx;
        // zzado is overwritten only after its entry value has been used to build zzacn and zzacj
        // above. Moving this earlier would change those values.
        zzafy.zzado = zzafy.zzado & ~zzafy.zzzd;
        zzafy.zzado = zzafy.zzaby ^ zzafy.zzado;
        zzafy.zzabh = zzafy.zzado ^ zzafy.zzabh;
        zzafy.zzabh = zzafy.zzabh & ~zzafy.zzaap;
        zzafy.zzabh = zzafy.zzaeq ^ zzafy.zzabh;
        zzafy.zzaeq = zzafy.zzadf & ~zzafy.zzzd;
        zzafy.zzaeq = zzafy.zzyn ^ zzafy.zzaeq;
        zzafy.zzaeq = zzafy.zzaeq & zzafy.zzyv;
        zzafy.zzaeq = zzafy.zzadq ^ zzafy.zzaeq;
        zzafy.zzadg = zzafy.zzaeq ^ zzafy.zzadg;
        // zzacw's entry value has been read in three earlier statements of this block. It is
        // masked by ~zzzd only now, so those reads saw the unmasked value.
        zzafy.zzacw = zzafy.zzacw & ~zzafy.zzzd;
        zzafy.zzacw = zzafy.zzabx ^ zzafy.zzacw;
        // zzabx is overwritten right after the previous statement reads it, which is its last use
        // of the entry value. Every earlier read in this block also saw the entry value.
        zzafy.zzabx = zzafy.zzyv & ~zzafy.zzacw;
        zzafy.zzabx = zzafy.zzacv ^ zzafy.zzabx;
        zzafy.zzacj = zzafy.zzabx ^ zzafy.zzacj;
        zzafy.zzaef = zzafy.zzacj ^ zzafy.zzaef;
        zzafy.zzaaa = zzafy.zzaef ^ zzafy.zzaaa;
        zzafy.zzadw = zzafy.zzacw ^ zzafy.zzadw;
        zzafy.zzacn = zzafy.zzadw ^ zzafy.zzacn;
        zzafy.zzacb = zzafy.zzacn ^ zzafy.zzacb;
        zzafy.zzzw = zzafy.zzacb ^ zzafy.zzzw;
        zzafy.zzaer = zzafy.zzzd | zzafy.zzaer;
        zzafy.zzaer = zzafy.zzadf ^ zzafy.zzaer;
        zzafy.zzaen = zzafy.zzaer ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzaen & ~zzafy.zzaap;
        zzafy.zzaen = zzafy.zzaep ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzzl & ~zzafy.zzaen;
        zzafy.zzaen = zzafy.zzadg ^ zzafy.zzaen;
        // zzzi absorbs zzaen. The long block below pairs zzzi with zzym, zzadp, zzaed, zzzq and
        // zzyk to produce the values later XORed into zzaem, zzabv, zzabz, zzacb and zzacn.
        zzafy.zzzi = zzafy.zzaen ^ zzafy.zzzi;
        zzafy.zzaen = zzafy.zzym | zzafy.zzzi;
        zzafy.zzabz = zzafy.zzaen ^ zzafy.zzabz;
        zzafy.zzaem = zzafy.zzabz ^ zzafy.zzaem;
        zzafy.zzaem = zzafy.zzzq & ~zzafy.zzaem;
        // zzaen still holds zzym | zzzi from two statements above. The OR with zzadp and then
        // zzaed widens it, and it is used again when the zzabv mask is added further down.
        zzafy.zzaen = zzafy.zzadp | zzafy.zzaen;
        zzafy.zzaen = zzafy.zzaed | zzafy.zzaen;
        zzafy.zzabv = zzafy.zzzi & zzafy.zzabv;
        zzafy.zzabv = zzafy.zzzq ^ zzafy.zzabv;
        zzafy.zzadg = zzafy.zzadp | zzafy.zzzi;
        zzafy.zzaep = zzafy.zzzi & zzafy.zzada;
        zzafy.zzadf = zzafy.zzym ^ zzafy.zzzi;
        zzafy.zzacb = zzafy.zzaed | zzafy.zzadf;
        zzafy.zzacn = zzafy.zzadf & ~zzafy.zzadp;
        zzafy.zzacn = zzafy.zzym ^ zzafy.zzacn;
        zzafy.zzadw = zzafy.zzadf ^ zzafy.zzadp;
        zzafy.zzacw = zzafy.zzadf & ~zzafy.zzadp;
        zzafy.zzaef = zzafy.zzzi & zzafy.zzzq;
        zzafy.zzaef = zzafy.zzyk | zzafy.zzaef;
        zzafy.zzaef = zzafy.zzabv ^ zzafy.zzaef;
        zzafy.zzabv = zzafy.zzym & ~zzafy.zzzi;
        zzafy.zzacj = zzafy.zzabv & ~zzafy.zzadp;
        zzafy.zzacj = zzafy.zzacj & ~zzafy.zzaed;
        zzafy.zzaen = zzafy.zzabv ^ zzafy.zzaen;
        zzafy.zzaen = zzafy.zzzq & ~zzafy.zzaen;
        zzafy.zzabx = zzafy.zzabv | zzafy.zzzi;
        zzafy.zzacv = zzafy.zzabx ^ zzafy.zzadp;
        zzafy.zzacj = zzafy.zzacv ^ zzafy.zzacj;
        zzafy.zzabv = zzafy.zzabv & ~zzafy.zzaed;
        zzafy.zzabv = zzafy.zzabz ^ zzafy.zzabv;
        zzafy.zzabv = zzafy.zzzq & zzafy.zzabv;
        zzafy.zzabv = zzafy.zzacj ^ zzafy.zzabv;
        zzafy.zzacj = zzafy.zzzi & zzafy.zzym;
        zzafy.zzabz = zzafy.zzacj & ~zzafy.zzaed;
        zzafy.zzabz = zzafy.zzacn ^ zzafy.zzabz;
        zzafy.zzabz = zzafy.zzzq & ~zzafy.zzabz;
        zzafy.zzacv = zzafy.zzacj & ~zzafy.zzadp;
        zzafy.zzacv = zzafy.zzacj ^ zzafy.zzacv;
        zzafy.zzacb = zzafy.zzacv ^ zzafy.zzacb;
        zzafy.zzacb = zzafy.zzzq & ~zzafy.zzacb;
        zzafy.zzacv = zzafy.zzacv & ~zzafy.zzaed;
        zzafy.zzacv = zzafy.zzadg ^ zzafy.zzacv;
        zzafy.zzabz = zzafy.zzacv ^ zzafy.zzabz;
        zzafy.zzacj = zzafy.zzaed | zzafy.zzacj;
        zzafy.zzacj = zzafy.zzadw ^ zzafy.zzacj;
        zzafy.zzaen = zzafy.zzacj ^ zzafy.zzaen;
        zzafy.zzacj = zzafy.zzaes ^ zzafy.zzzi;
        zzafy.zzadw = zzafy.zzzi & ~zzafy.zzada;
        zzafy.zzadw = zzafy.zzaee ^ zzafy.zzadw;
        zzafy.zzacv = zzafy.zzzi & zzafy.zzaee;
        zzafy.zzael = zzafy.zzacv ^ zzafy.zzael;
        zzafy.zzacv = zzafy.zzzi & ~zzafy.zzadp;
        zzafy.zzadu = zzafy.zzzi ^ zzafy.zzadu;
        zzafy.zzadg = zzafy.zzaed & ~zzafy.zzadu;
        zzafy.zzadg = zzafy.zzacn ^ zzafy.zzadg;
        zzafy.zzacb = zzafy.zzadg ^ zzafy.zzacb;
        zzafy.zzadg = zzafy.zzzi & ~zzafy.zzaes;
        zzafy.zzadg = zzafy.zzaes ^ zzafy.zzadg;
        zzafy.zzact = zzafy.zzzi & ~zzafy.zzact;
        zzafy.zzact = zzafy.zzada ^ zzafy.zzact;
        zzafy.zzacn = zzafy.zzzi & ~zzafy.zzym;
        // zzzi & ~(zzzi & ~zzym) reduces to zzzi & zzym, equal to the zzacj computed a little
        // earlier.
        zzafy.zzaeq = zzafy.zzzi & ~zzafy.zzacn;
        zzafy.zzadq = zzafy.zzadp | zzafy.zzaeq;
        zzafy.zzadq = zzafy.zzadf ^ zzafy.zzadq;
        zzafy.zzadq = zzafy.zzadq & ~zzafy.zzaed;
        zzafy.zzadq = zzafy.zzadu ^ zzafy.zzadq;
        zzafy.zzaem = zzafy.zzadq ^ zzafy.zzaem;
        zzafy.zzacw = zzafy.zzaeq ^ zzafy.zzacw;
        zzafy.zzacv = zzafy.zzaeq ^ zzafy.zzacv;
        zzafy.zzaeq = zzafy.zzacn & ~zzafy.zzadp;
        // zzacn ^ (zzacn & ~zzadp) reduces to zzacn & zzadp. Here zzacn holds zzzi & ~zzym, so
        // zzaeq is zzzi & ~zzym & zzadp.
        zzafy.zzaeq = zzafy.zzacn ^ zzafy.zzaeq;
        zzafy.zzadq = zzafy.zzzq & ~zzafy.zzaeq;
        zzafy.zzadu = zzafy.zzadp | zzafy.zzacn;
        // zzacn ^ (zzadp | zzacn) reduces to zzadp & ~zzacn. For example, zzadp = 1010 and zzacn =
        // 1100 give 0010.
        zzafy.zzadu = zzafy.zzacn ^ zzafy.zzadu;
        zzafy.zzadu = zzafy.zzaed & ~zzafy.zzadu;
        zzafy.zzadu = zzafy.zzadf ^ zzafy.zzadu;
        zzafy.zzadq = zzafy.zzadu ^ zzafy.zzadq;
        zzafy.zzadu = zzafy.zzaed | zzafy.zzacn;
        zzafy.zzadu = zzafy.zzacv ^ zzafy.zzadu;
        zzafy.zzadu = zzafy.zzzq & zzafy.zzadu;
        zzafy.zzadu = zzafy.zzaeq ^ zzafy.zzadu;
        zzafy.zzacn = zzafy.zzadp | zzafy.zzacn;
        zzafy.zzacn = zzafy.zzabx ^ zzafy.zzacn;
        zzafy.zzacn = zzafy.zzaed | zzafy.zzacn;
        zzafy.zzacn = zzafy.zzacw ^ zzafy.zzacn;
        // The final XOR with zzzq gives zzacn its value for the next stage. There it is read when
        // zzacb is mixed under zzzy, so nothing may overwrite zzacn in between.
        zzafy.zzacn = zzafy.zzacn ^ zzafy.zzzq;
        zzafy.zzacw = zzafy.zzzi & ~zzafy.zzabi;
        zzafy.zzacw = zzafy.zzabl ^ zzafy.zzacw;
        zzafy.zzabx = zzafy.zzyk | zzafy.zzacw;
        zzafy.zzabx = zzafy.zzact ^ zzafy.zzabx;
        zzafy.zzacw = zzafy.zzyk | zzafy.zzacw;
        zzafy.zzacw = zzafy.zzabi ^ zzafy.zzacw;
        zzafy.zzact = zzafy.zzzi & ~zzafy.zzzq;
        zzafy.zzact = zzafy.zzada ^ zzafy.zzact;
        zzafy.zzact = zzafy.zzyk | zzafy.zzact;
        zzafy.zzact = zzafy.zzadw ^ zzafy.zzact;
        zzafy.zzabl = zzafy.zzzi & ~zzafy.zzabl;
        zzafy.zzabl = zzafy.zzaes ^ zzafy.zzabl;
        zzafy.zzabl = zzafy.zzyk | zzafy.zzabl;
        zzafy.zzabl = zzafy.zzaep ^ zzafy.zzabl;
        zzafy.zzaep = zzafy.zzzi & ~zzafy.zzzq;
        // zzzq ^ (zzzi & ~zzzq) reduces to zzzi | zzzq, since a ^ (b & ~a) equals a | b.
        zzafy.zzaep = zzafy.zzzq ^ zzafy.zzaep;
        zzafy.zzaes = zzafy.zzaep & ~zzafy.zzyk;
        zzafy.zzaes = zzafy.zzzi ^ zzafy.zzaes;
        zzafy.zzaep = zzafy.zzyk | zzafy.zzaep;
        zzafy.zzabi = zzafy.zzzi & zzafy.zzabi;
        zzafy.zzabi = zzafy.zzzq ^ zzafy.zzabi;
        zzafy.zzaep = zzafy.zzabi ^ zzafy.zzaep;
        zzafy.zzadw = zzafy.zzyk | zzafy.zzabi;
        zzafy.zzadw = zzafy.zzacj ^ zzafy.zzadw;
        zzafy.zzada = zzafy.zzzi & ~zzafy.zzzq;
        zzafy.zzada = zzafy.zzyk | zzafy.zzada;
        zzafy.zzada = zzafy.zzadg ^ zzafy.zzada;
        zzafy.zzaee = zzafy.zzzi & zzafy.zzaee;
        zzafy.zzaee = zzafy.zzza ^ zzafy.zzaee;
        zzafy.zzaee = zzafy.zzyk & zzafy.zzaee;
        zzafy.zzaee = zzafy.zzacj ^ zzafy.zzaee;
        zzafy.zzabt = zzafy.zzaer ^ zzafy.zzabt;
        zzafy.zzabt = zzafy.zzaap | zzafy.zzabt;
        zzafy.zzabt = zzafy.zzaco ^ zzafy.zzabt;
        zzafy.zzabt = zzafy.zzabt & zzafy.zzzl;
        zzafy.zzabt = zzafy.zzabh ^ zzafy.zzabt;
        // zzaac absorbs the zzabt chain. The statements below cross it with zzyq, zzzm and zzzu to
        // build the masks later applied under zzaas.
        zzafy.zzaac = zzafy.zzabt ^ zzafy.zzaac;
        zzafy.zzabt = zzafy.zzaac & ~zzafy.zzyq;
        zzafy.zzabh = zzafy.zzyq & ~zzafy.zzaac;
        zzafy.zzaco = zzafy.zzabh & ~zzafy.zzzm;
        // zzabh ^ (zzabh & ~zzzm) reduces to zzabh & zzzm, which is then masked by ~zzzu.
        zzafy.zzaco = zzafy.zzabh ^ zzafy.zzaco;
        zzafy.zzaco = zzafy.zzaco & ~zzafy.zzzu;
        zzafy.zzabh = zzafy.zzabh & ~zzafy.zzzm;
        zzafy.zzabh = zzafy.zzabt ^ zzafy.zzabh;
        // zzaer and zzabh get the same value here. zzabh is then XORed with zzacr, while zzaer
        // waits until it is XORed with zzabt.
        zzafy.zzaer = zzafy.zzabh & ~zzafy.zzzu;
        zzafy.zzabh = zzafy.zzabh & ~zzafy.zzzu;
        zzafy.zzacj = zzafy.zzaac ^ zzafy.zzyq;
        zzafy.zzadg = zzafy.zzacj & ~zzafy.zzzm;
        zzafy.zzaeq = zzafy.zzaac & zzafy.zzyq;
        zzafy.zzacv = zzafy.zzyq & ~zzafy.zzaeq;
        zzafy.zzabd = zzafy.zzacv ^ zzafy.zzabd;
        zzafy.zzadf = zzafy.zzzm | zzafy.zzacv;
        zzafy.zzadf = zzafy.zzabt ^ zzafy.zzadf;
        zzafy.zzadf = zzafy.zzadf ^ zzafy.zzzu;
        zzafy.zzacr = zzafy.zzacv ^ zzafy.zzacr;
        zzafy.zzado = zzafy.zzacr & ~zzafy.zzzu;
        zzafy.zzabh = zzafy.zzacr ^ zzafy.zzabh;
        zzafy.zzyx = zzafy.zzaeq ^ zzafy.zzyx;
        zzafy.zzaeo = zzafy.zzyx ^ zzafy.zzaeo;
        zzafy.zzaby = zzafy.zzaeq & ~zzafy.zzzm;
        zzafy.zzaby = zzafy.zzaby & ~zzafy.zzzu;
        zzafy.zzaby = zzafy.zzacv ^ zzafy.zzaby;
        zzafy.zzacv = zzafy.zzzm | zzafy.zzaeq;
        zzafy.zzaaz = zzafy.zzyq | zzafy.zzaac;
        zzafy.zzacu = zzafy.zzaaz & ~zzafy.zzzm;
        zzafy.zzadd = zzafy.zzzm | zzafy.zzaaz;
        // zzaaz ^ (zzzm | zzaaz) reduces to zzzm & ~zzaaz, which is then XORed with zzzu.
        zzafy.zzadd = zzafy.zzaaz ^ zzafy.zzadd;
        zzafy.zzadd = zzafy.zzadd ^ zzafy.zzzu;
        zzafy.zzaar = zzafy.zzzm | zzafy.zzaaz;
        zzafy.zzaar = zzafy.zzabt ^ zzafy.zzaar;
        // This is where zzabe's long-held value, zzyq | zzzu from the zzzu update, finally
        // combines with zzaar.
        zzafy.zzabe = zzafy.zzaar ^ zzafy.zzabe;
        zzafy.zzaar = zzafy.zzaaz & ~zzafy.zzzm;
        zzafy.zzaar = zzafy.zzaeq ^ zzafy.zzaar;
        zzafy.zzaar = zzafy.zzaar & ~zzafy.zzzu;
        zzafy.zzabt = zzafy.zzaaz & ~zzafy.zzyq;
        zzafy.zzaer = zzafy.zzabt ^ zzafy.zzaer;
        zzafy.zzadg = zzafy.zzabt ^ zzafy.zzadg;
        zzafy.zzadi = zzafy.zzadg ^ zzafy.zzadi;
        zzafy.zzadg = zzafy.zzzu & ~zzafy.zzadg;
        zzafy.zzadg = zzafy.zzacr ^ zzafy.zzadg;
        zzafy.zzacr = zzafy.zzzm | zzafy.zzabt;
        zzafy.zzacr = zzafy.zzaeq ^ zzafy.zzacr;
        zzafy.zzado = zzafy.zzacr ^ zzafy.zzado;
        zzafy.zzacu = zzafy.zzabt ^ zzafy.zzacu;
        zzafy.zzacu = zzafy.zzzu | zzafy.zzacu;
        zzafy.zzacu = zzafy.zzyx ^ zzafy.zzacu;
        zzafy.zzaaz = zzafy.zzzm | zzafy.zzaaz;
        zzafy.zzaaz = zzafy.zzacj ^ zzafy.zzaaz;
        zzafy.zzaar = zzafy.zzaaz ^ zzafy.zzaar;
        zzafy.zzaag = zzafy.zzabk & zzafy.zzaag;
        zzafy.zzaag = zzafy.zzabb ^ zzafy.zzaag;
        zzafy.zzabs = zzafy.zzaag | zzafy.zzabs;
        zzafy.zzabs = zzafy.zzadl ^ zzafy.zzabs;
        // zzyl absorbs zzabs. The following statements rebuild masks from zzyl, zzzb, zzzj, zzzr,
        // zzyt and zzaav, reusing zzabs, zzadl, zzabf, zzaag, zzabb and zzabk as scratch.
        zzafy.zzyl = zzafy.zzabs ^ zzafy.zzyl;
        zzafy.zzabs = zzafy.zzzb & zzafy.zzyl;
        zzafy.zzadl = zzafy.zzzb & ~zzafy.zzabs;
        zzafy.zzadl = zzafy.zzzj | zzafy.zzadl;
        zzafy.zzadl = zzafy.zzzr & zzafy.zzadl;
        zzafy.zzabf = zzafy.zzabs ^ zzafy.zzabf;
        zzafy.zzabf = zzafy.zzzr & ~zzafy.zzabf;
        zzafy.zzadn = zzafy.zzabf ^ zzafy.zzadn;
        zzafy.zzadn = zzafy.zzaav | zzafy.zzadn;
        zzafy.zzabf = zzafy.zzabs & ~zzafy.zzzj;
        // zzabs ^ (zzabs & ~zzzj) reduces to zzabs & zzzj, here zzzb & zzyl & zzzj.
        zzafy.zzabf = zzafy.zzabs ^ zzafy.zzabf;
        zzafy.zzabs = zzafy.zzzr & zzafy.zzabf;
        zzafy.zzabf = zzafy.zzzr & ~zzafy.zzabf;
        zzafy.zzaag = zzafy.zzyl ^ zzafy.zzzb;
        zzafy.zzabb = zzafy.zzzj | zzafy.zzaag;
        zzafy.zzabk = zzafy.zzzj | zzafy.zzaag;
        // zzaag ^ (zzzj | zzaag) reduces to zzzj & ~zzaag. The OR computed into zzabb just before
        // is the same zzzj | zzaag, kept for later use.
        zzafy.zzabk = zzafy.zzaag ^ zzafy.zzabk;
        zzafy.zzabk = zzafy.zzzr & ~zzafy.zzabk;
        zzafy.zzaaz = zzafy.zzaag & ~zzafy.zzzj;
        // zzaag ^ (zzaag & ~zzzj) reduces to zzaag & zzzj.
        zzafy.zzaaz = zzafy.zzaag ^ zzafy.zzaaz;
        zzafy.zzabs = zzafy.zzaaz ^ zzafy.zzabs;
        zzafy.zzadl = zzafy.zzaaz ^ zzafy.zzadl;
        zzafy.zzabr = zzafy.zzaag ^ zzafy.zzabr;
        zzafy.zzabk = zzafy.zzabr ^ zzafy.zzabk;
        zzafy.zzabk = zzafy.zzyt | zzafy.zzabk;
        zzafy.zzabk = zzafy.zzadl ^ zzafy.zzabk;
        zzafy.zzabk = zzafy.zzaav | zzafy.zzabk;
        zzafy.zzadl = zzafy.zzzr & zzafy.zzabr;
        zzafy.zzabr = zzafy.zzabr & ~zzafy.zzzr;
        zzafy.zzaag = zzafy.zzzj | zzafy.zzaag;
        zzafy.zzaag = zzafy.zzyl ^ zzafy.zzaag;
        zzafy.zzaaz = zzafy.zzyl & ~zzafy.zzzb;
        zzafy.zzaaz = zzafy.zzaaz ^ zzafy.zzzj;
        zzafy.zzabr = zzafy.zzaaz ^ zzafy.zzabr;
        zzafy.zzacj = zzafy.zzzj | zzafy.zzyl;
        zzafy.zzacj = zzafy.zzzr & ~zzafy.zzacj;
        zzafy.zzacj = zzafy.zzaag ^ zzafy.zzacj;
        zzafy.zzacj = zzafy.zzacj & ~zzafy.zzyt;
        zzafy.zzaag = zzafy.zzyl | zzafy.zzzb;
        zzafy.zzyx = zzafy.zzzr & zzafy.zzaag;
        zzafy.zzyx = zzafy.zzaaz ^ zzafy.zzyx;
        zzafy.zzacj = zzafy.zzyx ^ zzafy.zzacj;
        zzafy.zzaag = zzafy.zzaag & ~zzafy.zzzb;
        zzafy.zzadl = zzafy.zzaag ^ zzafy.zzadl;
        zzafy.zzadl = zzafy.zzyt | zzafy.zzadl;
        zzafy.zzadl = zzafy.zzabs ^ zzafy.zzadl;
        zzafy.zzadl = zzafy.zzaav & zzafy.zzadl;
        zzafy.zzaax = zzafy.zzyl | zzafy.zzaax;
        zzafy.zzaax = zzafy.zzacd ^ zzafy.zzaax;
        // zzaas absorbs zzacd ^ (zzyl | zzaax). The statements below use zzaas to select among the
        // masks built from zzzm, zzyq and zzzu earlier.
        zzafy.zzaas = zzafy.zzaax ^ zzafy.zzaas;
        zzafy.zzaax = zzafy.zzzw | zzafy.zzaas;
        zzafy.zzadi = zzafy.zzaas & ~zzafy.zzadi;
        zzafy.zzadi = zzafy.zzabh ^ zzafy.zzadi;
        zzafy.zzabd = zzafy.zzaas & zzafy.zzabd;
        zzafy.zzabd = zzafy.zzaco ^ zzafy.zzabd;
        zzafy.zzabd = zzafy.zzabd | zzafy.zzaak;
        zzafy.zzaco = zzafy.zzaas & ~zzafy.zzzg;
        zzafy.zzabh = zzafy.zzzg | zzafy.zzaco;
        zzafy.zzaca = zzafy.zzaas & ~zzafy.zzaca;
        zzafy.zzaca = zzafy.zzado ^ zzafy.zzaca;
        zzafy.zzacv = zzafy.zzaas & ~zzafy.zzacv;
        zzafy.zzacv = zzafy.zzaer ^ zzafy.zzacv;
        zzafy.zzacv = zzafy.zzaak | zzafy.zzacv;
        zzafy.zzaer = zzafy.zzzg | zzafy.zzaas;
        zzafy.zzaby = zzafy.zzaas & zzafy.zzaby;
        zzafy.zzaby = zzafy.zzadf ^ zzafy.zzaby;
        zzafy.zzabd = zzafy.zzaby ^ zzafy.zzabd;
        // zzyn is updated here. All earlier statements that mixed in zzyn saw its entry value;
        // reads below would see this new one.
        zzafy.zzyn = zzafy.zzabd ^ zzafy.zzyn;
        zzafy.zzaar = zzafy.zzaas & ~zzafy.zzaar;
        zzafy.zzaar = zzafy.zzadg ^ zzafy.zzaar;
        zzafy.zzacv = zzafy.zzaar ^ zzafy.zzacv;
        // zzacv absorbs zzzb, which this method only reads, so zzzb's entry value shows up
        // directly in zzacv.
        zzafy.zzacv = zzafy.zzacv ^ zzafy.zzzb;
        zzafy.zzaar = zzafy.zzaas & zzafy.zzzg;
        zzafy.zzadg = zzafy.zzzg & ~zzafy.zzaas;
        zzafy.zzabd = zzafy.zzzw & ~zzafy.zzadg;
        zzafy.zzaby = zzafy.zzzg & ~zzafy.zzadg;
        zzafy.zzabe = zzafy.zzaas & zzafy.zzabe;
        zzafy.zzabe = zzafy.zzadd ^ zzafy.zzabe;
        zzafy.zzabe = zzafy.zzaak | zzafy.zzabe;
        zzafy.zzabe = zzafy.zzaca ^ zzafy.zzabe;
        zzafy.zzzh = zzafy.zzabe ^ zzafy.zzzh;
        zzafy.zzaeo = zzafy.zzaas & zzafy.zzaeo;
        zzafy.zzaeo = zzafy.zzacu ^ zzafy.zzaeo;
        zzafy.zzaeo = zzafy.zzaeo & ~zzafy.zzaak;
        zzafy.zzaeo = zzafy.zzadi ^ zzafy.zzaeo;
        zzafy.zzyp = zzafy.zzaeo ^ zzafy.zzyp;
        zzafy.zzaeo = zzafy.zzaas ^ zzafy.zzzg;
        zzafy.zzadh = zzafy.zzyl | zzafy.zzadh;
        zzafy.zzadh = zzafy.zzabm ^ zzafy.zzadh;
        zzafy.zzyu = zzafy.zzadh ^ zzafy.zzyu;
        zzafy.zzadh = zzafy.zzyl & ~zzafy.zzzj;
        zzafy.zzadh = zzafy.zzzb ^ zzafy.zzadh;
        zzafy.zzabf = zzafy.zzadh ^ zzafy.zzabf;
        zzafy.zzadh = zzafy.zzzj | zzafy.zzyl;
        // zzyl ^ (zzzj | zzyl) reduces to zzzj & ~zzyl.
        zzafy.zzadh = zzafy.zzyl ^ zzafy.zzadh;
        zzafy.zzabm = zzafy.zzzr & ~zzafy.zzadh;
        zzafy.zzabm = zzafy.zzabb ^ zzafy.zzabm;
        zzafy.zzabm = zzafy.zzyt | zzafy.zzabm;
        zzafy.zzadr = zzafy.zzyl | zzafy.zzadr;
        zzafy.zzadr = zzafy.zzaeg ^ zzafy.zzadr;
        // zzys is updated, and the next several statements use it to select between pairs of
        // values prepared in the zzzi block, combining each with zzaau.
        zzafy.zzys = zzafy.zzadr ^ zzafy.zzys;
        zzafy.zzaef = zzafy.zzys & zzafy.zzaef;
        zzafy.zzaef = zzafy.zzacw ^ zzafy.zzaef;
        zzafy.zzaef = zzafy.zzaau & zzafy.zzaef;
        zzafy.zzael = zzafy.zzys & zzafy.zzael;
        zzafy.zzael = zzafy.zzabl ^ zzafy.zzael;
        zzafy.zzael = zzafy.zzael | zzafy.zzaau;
        zzafy.zzabi = zzafy.zzys & zzafy.zzabi;
        zzafy.zzabi = zzafy.zzadt ^ zzafy.zzabi;
        zzafy.zzabi = zzafy.zzaau | zzafy.zzabi;
        zzafy.zzada = zzafy.zzys & zzafy.zzada;
        zzafy.zzada = zzafy.zzabx ^ zzafy.zzada;
        zzafy.zzada = zzafy.zzada & ~zzafy.zzaau;
        zzafy.zzaep = zzafy.zzys & zzafy.zzaep;
        zzafy.zzaep = zzafy.zzact ^ zzafy.zzaep;
        zzafy.zzabi = zzafy.zzaep ^ zzafy.zzabi;
        zzafy.zzzz = zzafy.zzabi ^ zzafy.zzzz;
        zzafy.zzaes = zzafy.zzys & ~zzafy.zzaes;
        zzafy.zzaes = zzafy.zzadw ^ zzafy.zzaes;
        zzafy.zzael = zzafy.zzaes ^ zzafy.zzael;
        // zzzl is updated from zzael. The four statements after it give the zzyp and zzzl
        // combinations: zzyp & ~zzzl, which zzael and zzaep both end up holding, along with the OR
        // and the XOR.
        zzafy.zzzl = zzafy.zzael ^ zzafy.zzzl;
        zzafy.zzael = zzafy.zzyp & ~zzafy.zzzl;
        zzafy.zzael = zzafy.zzyp ^ zzafy.zzael;
        zzafy.zzadw = zzafy.zzzl | zzafy.zzyp;
        zzafy.zzabi = zzafy.zzyp ^ zzafy.zzzl;
        zzafy.zzaep = zzafy.zzyp & ~zzafy.zzzl;
        zzafy.zzaef = zzafy.zzaes ^ zzafy.zzaef;
        zzafy.zzzp = zzafy.zzaef ^ zzafy.zzzp;
        zzafy.zzacq = zzafy.zzys & zzafy.zzacq;
        zzafy.zzacq = zzafy.zzaee ^ zzafy.zzacq;
        zzafy.zzada = zzafy.zzacq ^ zzafy.zzada;
        zzafy.zzabq = zzafy.zzada ^ zzafy.zzabq;
        zzafy.zzada = zzafy.zzyp | zzafy.zzabq;
        zzafy.zzacq = zzafy.zzyp & ~zzafy.zzabq;
        zzafy.zzaaw = zzafy.zzaaw & ~zzafy.zzyl;
        zzafy.zzaaw = zzafy.zzadz ^ zzafy.zzaaw;
        // zzaaq absorbs zzadz ^ (entry zzaaw & ~zzyl). The following statements pair zzaaq with
        // zzzs and zzaaa to form the masks used after zzzk is updated.
        zzafy.zzaaq = zzafy.zzaaw ^ zzafy.zzaaq;
        zzafy.zzaaw = zzafy.zzaaa & zzafy.zzaaq;
        zzafy.zzadz = zzafy.zzzs ^ zzafy.zzaaq;
        zzafy.zzaee = zzafy.zzaaa & zzafy.zzadz;
        zzafy.zzaef = zzafy.zzzs & ~zzafy.zzaaq;
        zzafy.zzaes = zzafy.zzaaq | zzafy.zzaef;
        zzafy.zzact = zzafy.zzzs | zzafy.zzaaq;
        zzafy.zzabx = zzafy.zzaaq & ~zzafy.zzzs;
        zzafy.zzadt = zzafy.zzaaq & ~zzafy.zzabx;
        zzafy.zzabl = zzafy.zzaai & ~zzafy.zzabx;
        zzafy.zzacw = zzafy.zzyl & ~zzafy.zzzj;
        zzafy.zzadr = zzafy.zzacw & ~zzafy.zzzr;
        zzafy.zzadr = zzafy.zzyt | zzafy.zzadr;
        zzafy.zzadr = zzafy.zzabr ^ zzafy.zzadr;
        zzafy.zzadn = zzafy.zzadr ^ zzafy.zzadn;
        // zzzy is updated, and the next three groups each select with zzzy to finish zzyz, zzzv
        // and zzzd for the second time.
        zzafy.zzzy = zzafy.zzadn ^ zzafy.zzzy;
        zzafy.zzadu = zzafy.zzzy & ~zzafy.zzadu;
        zzafy.zzadu = zzafy.zzadq ^ zzafy.zzadu;
        // Second update of zzyz. Reads between the first update and this one saw the intermediate
        // value; the zzzh and zzzp masks below read this new one.
        zzafy.zzyz = zzafy.zzadu ^ zzafy.zzyz;
        zzafy.zzadu = zzafy.zzyz & ~zzafy.zzzh;
        zzafy.zzadq = zzafy.zzzp | zzafy.zzyz;
        zzafy.zzadn = zzafy.zzyz & zzafy.zzzh;
        zzafy.zzabv = zzafy.zzzy & ~zzafy.zzabv;
        zzafy.zzabv = zzafy.zzaem ^ zzafy.zzabv;
        zzafy.zzabv = zzafy.zzabv ^ zzafy.zzyl;
        zzafy.zzaem = zzafy.zzabv & zzafy.zzacv;
        zzafy.zzacb = zzafy.zzzy & ~zzafy.zzacb;
        zzafy.zzacb = zzafy.zzacn ^ zzafy.zzacb;
        zzafy.zzzv = zzafy.zzacb ^ zzafy.zzzv;
        zzafy.zzacb = zzafy.zzzv & ~zzafy.zzyp;
        zzafy.zzacn = zzafy.zzyp | zzafy.zzzv;
        zzafy.zzabz = zzafy.zzzy & zzafy.zzabz;
        zzafy.zzabz = zzafy.zzaen ^ zzafy.zzabz;
        zzafy.zzzd = zzafy.zzabz ^ zzafy.zzzd;
        zzafy.zzabz = zzafy.zzzd & ~zzafy.zzzl;
        zzafy.zzaen = zzafy.zzzl | zzafy.zzzd;
        zzafy.zzacw = zzafy.zzzr & zzafy.zzacw;
        zzafy.zzacw = zzafy.zzadh ^ zzafy.zzacw;
        zzafy.zzacw = zzafy.zzyt | zzafy.zzacw;
        zzafy.zzacw = zzafy.zzabf ^ zzafy.zzacw;
        zzafy.zzadl = zzafy.zzacw ^ zzafy.zzadl;
        // zzzk absorbs zzadl. Most of the remaining statements combine zzzk with zzaaq, zzzs,
        // zzaaa and zzadp.
        zzafy.zzzk = zzafy.zzadl ^ zzafy.zzzk;
        zzafy.zzadl = zzafy.zzzk & ~zzafy.zzact;
        zzafy.zzadl = zzafy.zzaaa & zzafy.zzadl;
        zzafy.zzabf = zzafy.zzzk & ~zzafy.zzaaq;
        zzafy.zzabf = zzafy.zzaaa | zzafy.zzabf;
        zzafy.zzact = zzafy.zzact ^ zzafy.zzzk;
        zzafy.zzadl = zzafy.zzact ^ zzafy.zzadl;
        zzafy.zzadh = zzafy.zzzk & zzafy.zzzs;
        zzafy.zzadh = zzafy.zzaaq ^ zzafy.zzadh;
        zzafy.zzadh = zzafy.zzaaa & zzafy.zzadh;
        zzafy.zzadr = zzafy.zzzk & ~zzafy.zzabx;
        zzafy.zzadr = zzafy.zzaef ^ zzafy.zzadr;
        zzafy.zzabr = zzafy.zzaaa & zzafy.zzadr;
        zzafy.zzabr = zzafy.zzadt ^ zzafy.zzabr;
        zzafy.zzaeg = zzafy.zzzk & zzafy.zzaes;
        zzafy.zzaeg = zzafy.zzzs ^ zzafy.zzaeg;
        zzafy.zzaaw = zzafy.zzaeg ^ zzafy.zzaaw;
        zzafy.zzaaw = zzafy.zzaai & zzafy.zzaaw;
        zzafy.zzaeg = zzafy.zzadp | zzafy.zzzk;
        zzafy.zzabb = zzafy.zzym | zzafy.zzaeg;
        zzafy.zzaeg = zzafy.zzym | zzafy.zzaeg;
        zzafy.zzaeg = zzafy.zzzk ^ zzafy.zzaeg;
        zzafy.zzadi = zzafy.zzzk & ~zzafy.zzzs;
        zzafy.zzadi = zzafy.zzadz ^ zzafy.zzadi;
        zzafy.zzacu = zzafy.zzaaa & zzafy.zzadi;
        zzafy.zzadi = zzafy.zzadi & ~zzafy.zzaaa;
        zzafy.zzabe = zzafy.zzzk & ~zzafy.zzadt;
        zzafy.zzabe = zzafy.zzaaq ^ zzafy.zzabe;
        zzafy.zzaca = zzafy.zzzk & zzafy.zzadp;
        zzafy.zzadd = zzafy.zzaca & ~zzafy.zzzs;
        zzafy.zzadd = zzafy.zzacy ^ zzafy.zzadd;
        zzafy.zzadd = zzafy.zzadd & ~zzafy.zzacl;
        zzafy.zzadf = zzafy.zzaca & ~zzafy.zzym;
        zzafy.zzado = zzafy.zzaca ^ zzafy.zzym;
        zzafy.zzado = zzafy.zzado | zzafy.zzzs;
        zzafy.zzado = zzafy.zzaca ^ zzafy.zzado;
        zzafy.zzado = zzafy.zzacl | zzafy.zzado;
        zzafy.zzacd = zzafy.zzzk & ~zzafy.zzabx;
        // zzabx ^ (zzzk & ~zzabx) reduces to zzabx | zzzk.
        zzafy.zzacd = zzafy.zzabx ^ zzafy.zzacd;
        zzafy.zzacd = zzafy.zzacd & ~zzafy.zzaaa;
        zzafy.zzacd = zzafy.zzadr ^ zzafy.zzacd;
        zzafy.zzabl = zzafy.zzacd ^ zzafy.zzabl;
        zzafy.zzacd = zzafy.zzadp ^ zzafy.zzzk;
        zzafy.zzabb = zzafy.zzacd ^ zzafy.zzabb;
        zzafy.zzadr = zzafy.zzzs & zzafy.zzabb;
        zzafy.zzadr = zzafy.zzacl | zzafy.zzadr;
        zzafy.zzabb = zzafy.zzzs & ~zzafy.zzabb;
        zzafy.zzabs = zzafy.zzym | zzafy.zzacd;
        zzafy.zzaag = zzafy.zzabs | zzafy.zzzs;
        zzafy.zzaag = zzafy.zzaeg ^ zzafy.zzaag;
        zzafy.zzado = zzafy.zzaag ^ zzafy.zzado;
        zzafy.zzado = zzafy.zzyu & zzafy.zzado;
        zzafy.zzabs = zzafy.zzabs & ~zzafy.zzzs;
        zzafy.zzaag = zzafy.zzzk & ~zzafy.zzadp;
        zzafy.zzacc = zzafy.zzaag ^ zzafy.zzacc;
        zzafy.zzacc = zzafy.zzacc & ~zzafy.zzacl;
        zzafy.zzaeg = zzafy.zzaag ^ zzafy.zzym;
        zzafy.zzaag = zzafy.zzzk & ~zzafy.zzaag;
        zzafy.zzaag = zzafy.zzym | zzafy.zzaag;
        zzafy.zzaag = zzafy.zzaca ^ zzafy.zzaag;
        zzafy.zzaag = zzafy.zzzs & ~zzafy.zzaag;
        zzafy.zzaag = zzafy.zzacd ^ zzafy.zzaag;
        zzafy.zzyx = zzafy.zzzk & zzafy.zzabx;
        // zzabx ^ (zzzk & zzabx) reduces to zzabx & ~zzzk.
        zzafy.zzyx = zzafy.zzabx ^ zzafy.zzyx;
        zzafy.zzyx = zzafy.zzaaa & ~zzafy.zzyx;
        zzafy.zzyx = zzafy.zzact ^ zzafy.zzyx;
        zzafy.zzaaw = zzafy.zzyx ^ zzafy.zzaaw;
        zzafy.zzyx = zzafy.zzzk & ~zzafy.zzzs;
        zzafy.zzyx = zzafy.zzaaq ^ zzafy.zzyx;
        zzafy.zzadi = zzafy.zzyx ^ zzafy.zzadi;
        zzafy.zzadi = zzafy.zzaai & ~zzafy.zzadi;
        zzafy.zzact = zzafy.zzaaa & ~zzafy.zzyx;
        zzafy.zzact = zzafy.zzabe ^ zzafy.zzact;
        zzafy.zzact = zzafy.zzaai & zzafy.zzact;
        zzafy.zzabe = zzafy.zzzk & ~zzafy.zzadz;
        // zzadz ^ (zzzk & ~zzadz) reduces to zzadz | zzzk.
        zzafy.zzabe = zzafy.zzadz ^ zzafy.zzabe;
        zzafy.zzaee = zzafy.zzabe ^ zzafy.zzaee;
        zzafy.zzaee = zzafy.zzaai & ~zzafy.zzaee;
        zzafy.zzaee = zzafy.zzabr ^ zzafy.zzaee;
        zzafy.zzaee = zzafy.zzyo | zzafy.zzaee;
        zzafy.zzabe = zzafy.zzaaa & ~zzafy.zzabe;
        zzafy.zzabr = zzafy.zzzk & ~zzafy.zzaef;
        zzafy.zzabr = zzafy.zzadz ^ zzafy.zzabr;
        zzafy.zzabr = zzafy.zzaaa | zzafy.zzabr;
        zzafy.zzabr = zzafy.zzyx ^ zzafy.zzabr;
        zzafy.zzact = zzafy.zzabr ^ zzafy.zzact;
        zzafy.zzaee = zzafy.zzact ^ zzafy.zzaee;
        // Second update of zzyr. The zzadq mask formed right after it must read this final zzyr,
        // not the one from the top of the method.
        zzafy.zzyr = zzafy.zzaee ^ zzafy.zzyr;
        zzafy.zzadq = zzafy.zzyr & zzafy.zzadq;
        zzafy.zzaee = zzafy.zzzk & ~zzafy.zzzs;
        zzafy.zzaee = zzafy.zzadt ^ zzafy.zzaee;
        zzafy.zzadt = zzafy.zzaaa & ~zzafy.zzaee;
        // zzaee ^ (zzaaa & ~zzaee) reduces to zzaee | zzaaa.
        zzafy.zzadt = zzafy.zzaee ^ zzafy.zzadt;
        zzafy.zzaee = zzafy.zzzk & zzafy.zzaaq;
        zzafy.zzaee = zzafy.zzadz ^ zzafy.zzaee;
        zzafy.zzadz = zzafy.zzaaa & zzafy.zzaee;
        zzafy.zzadz = zzafy.zzzs ^ zzafy.zzadz;
        zzafy.zzadz = zzafy.zzaai & zzafy.zzadz;
        zzafy.zzadz = zzafy.zzadh ^ zzafy.zzadz;
        zzafy.zzadz = zzafy.zzyo | zzafy.zzadz;
        zzafy.zzabf = zzafy.zzaee ^ zzafy.zzabf;
        zzafy.zzadi = zzafy.zzabf ^ zzafy.zzadi;
        zzafy.zzadz = zzafy.zzadi ^ zzafy.zzadz;
        // zzzf absorbs the zzadz chain. The statements after it give the combinations of zzzf,
        // zzzv, zzyp and zzabq that build zzacn, zzabf, zzabr, zzacq, zzact, zzacb and zzada.
        zzafy.zzzf = zzafy.zzadz ^ zzafy.zzzf;
        zzafy.zzadz = zzafy.zzzv & ~zzafy.zzzf;
        // zzzv & ~(zzzv & ~zzzf) reduces to zzzv & zzzf.
        zzafy.zzadi = zzafy.zzzv & ~zzafy.zzadz;
        zzafy.zzacn = zzafy.zzadz ^ zzafy.zzacn;
        zzafy.zzacn = zzafy.zzacn & ~zzafy.zzabq;
        zzafy.zzacn = zzafy.zzzf ^ zzafy.zzacn;
        zzafy.zzabf = zzafy.zzyp | zzafy.zzadz;
        zzafy.zzabf = zzafy.zzzv ^ zzafy.zzabf;
        zzafy.zzabf = zzafy.zzabq | zzafy.zzabf;
        zzafy.zzaee = zzafy.zzyp | zzafy.zzadz;
        zzafy.zzadh = zzafy.zzadz & ~zzafy.zzyp;
        zzafy.zzact = zzafy.zzzf & ~zzafy.zzzv;
        zzafy.zzabr = zzafy.zzyp | zzafy.zzact;
        zzafy.zzyx = zzafy.zzyp | zzafy.zzact;
        zzafy.zzyx = zzafy.zzadi ^ zzafy.zzyx;
        zzafy.zzadi = zzafy.zzzv | zzafy.zzact;
        zzafy.zzabr = zzafy.zzadi ^ zzafy.zzabr;
        zzafy.zzabr = zzafy.zzabq | zzafy.zzabr;
        zzafy.zzadi = zzafy.zzadi & ~zzafy.zzyp;
        zzafy.zzadi = zzafy.zzzf ^ zzafy.zzadi;
        zzafy.zzabr = zzafy.zzadi ^ zzafy.zzabr;
        zzafy.zzact = zzafy.zzact & ~zzafy.zzyp;
        zzafy.zzact = zzafy.zzadz ^ zzafy.zzact;
        zzafy.zzacq = zzafy.zzact ^ zzafy.zzacq;
        zzafy.zzact = zzafy.zzzv | zzafy.zzzf;
        zzafy.zzacb = zzafy.zzact ^ zzafy.zzacb;
        zzafy.zzact = zzafy.zzabq & ~zzafy.zzacb;
        zzafy.zzact = zzafy.zzzf ^ zzafy.zzact;
        zzafy.zzabf = zzafy.zzacb ^ zzafy.zzabf;
        zzafy.zzacb = zzafy.zzzf ^ zzafy.zzyp;
        zzafy.zzadz = zzafy.zzacb | zzafy.zzabq;
        zzafy.zzadz = zzafy.zzadh ^ zzafy.zzadz;
        zzafy.zzacb = zzafy.zzacb | zzafy.zzabq;
        zzafy.zzacb = zzafy.zzyx ^ zzafy.zzacb;
        zzafy.zzyx = zzafy.zzzf ^ zzafy.zzzv;
        zzafy.zzaee = zzafy.zzyx ^ zzafy.zzaee;
        zzafy.zzada = zzafy.zzaee ^ zzafy.zzada;
        zzafy.zzaee = zzafy.zzzk & zzafy.zzaes;
        zzafy.zzabe = zzafy.zzaee ^ zzafy.zzabe;
        zzafy.zzabe = zzafy.zzaai & zzafy.zzabe;
        zzafy.zzabe = zzafy.zzadl ^ zzafy.zzabe;
        zzafy.zzabe = zzafy.zzabe & ~zzafy.zzyo;
        zzafy.zzabe = zzafy.zzabl ^ zzafy.zzabe;
        // Second update of zzaap. The masks that follow pair this final zzaap with zzzz and zzyn.
        // zzabe and zzabl get the same value, as do zzadl, zzaee and zzadi.
        zzafy.zzaap = zzafy.zzabe ^ zzafy.zzaap;
        zzafy.zzabe = zzafy.zzaap & ~zzafy.zzzz;
        zzafy.zzabl = zzafy.zzaap & ~zzafy.zzzz;
        zzafy.zzadl = zzafy.zzaap & zzafy.zzzz;
        zzafy.zzaee = zzafy.zzaap & zzafy.zzzz;
        zzafy.zzyx = zzafy.zzaap & zzafy.zzyn;
        zzafy.zzadh = zzafy.zzzz ^ zzafy.zzaap;
        zzafy.zzadh = zzafy.zzyn & zzafy.zzadh;
        zzafy.zzadi = zzafy.zzaap & zzafy.zzzz;
        zzafy.zzaes = zzafy.zzzk & zzafy.zzaes;
        zzafy.zzaes = zzafy.zzaef ^ zzafy.zzaes;
        zzafy.zzacu = zzafy.zzaes ^ zzafy.zzacu;
        zzafy.zzacu = zzafy.zzaai & ~zzafy.zzacu;
        zzafy.zzacu = zzafy.zzadt ^ zzafy.zzacu;
        zzafy.zzacu = zzafy.zzacu & ~zzafy.zzyo;
        zzafy.zzacu = zzafy.zzaaw ^ zzafy.zzacu;
        // Only this statement touches zzaaf, so its new value is its entry value XORed with the
        // zzacu chain just above.
        zzafy.zzaaf = zzafy.zzacu ^ zzafy.zzaaf;
        zzafy.zzacu = zzafy.zzadp & ~zzafy.zzzk;
        zzafy.zzaaw = zzafy.zzacu | zzafy.zzzk;
        zzafy.zzadt = zzafy.zzaaw & ~zzafy.zzym;
        zzafy.zzadt = zzafy.zzadp ^ zzafy.zzadt;
        zzafy.zzabs = zzafy.zzadt ^ zzafy.zzabs;
        zzafy.zzadr = zzafy.zzabs ^ zzafy.zzadr;
        zzafy.zzado = zzafy.zzadr ^ zzafy.zzado;
        // XORing in zzzj, last set near the top of the method, finishes zzado. The four masks of
        // zzado and zzacv that follow depend on it.
        zzafy.zzado = zzafy.zzado ^ zzafy.zzzj;
        zzafy.zzadr = zzafy.zzacv | zzafy.zzado;
        zzafy.zzabs = zzafy.zzado & ~zzafy.zzacv;
        zzafy.zzaes = zzafy.zzacv | zzafy.zzado;
        zzafy.zzaef = zzafy.zzado & ~zzafy.zzacv;
        zzafy.zzabb = zzafy.zzadt ^ zzafy.zzabb;
        zzafy.zzaaw = zzafy.zzaaw & ~zzafy.zzym;
        zzafy.zzaaw = zzafy.zzaaw & ~zzafy.zzzs;
        zzafy.zzaaw = zzafy.zzadf ^ zzafy.zzaaw;
        zzafy.zzaaw = zzafy.zzyu & ~zzafy.zzaaw;
        // zzadv still holds zzadp & ~zzym, set in the zzym block. It is combined here with zzacu,
        // zzzs, zzym and zzacl.
        zzafy.zzadv = zzafy.zzacu ^ zzafy.zzadv;
        zzafy.zzadv = zzafy.zzadv | zzafy.zzzs;
        zzafy.zzadv = zzafy.zzym ^ zzafy.zzadv;
        zzafy.zzadv = zzafy.zzacl | zzafy.zzadv;
        zzafy.zzadf = zzafy.zzym | zzafy.zzacu;
        zzafy.zzadf = zzafy.zzadp ^ zzafy.zzadf;
        zzafy.zzabx = zzafy.zzzs & zzafy.zzadf;
        zzafy.zzabx = zzafy.zzaeg ^ zzafy.zzabx;
        zzafy.zzabx = zzafy.zzabx & ~zzafy.zzacl;
        zzafy.zzabx = zzafy.zzaag ^ zzafy.zzabx;
        zzafy.zzadf = zzafy.zzadf & ~zzafy.zzzs;
        zzafy.zzadf = zzafy.zzacd ^ zzafy.zzadf;
        zzafy.zzadv = zzafy.zzadf ^ zzafy.zzadv;
        zzafy.zzadf = zzafy.zzacu & ~zzafy.zzym;
        // zzacu ^ (zzacu & ~zzym) reduces to zzacu & zzym.
        zzafy.zzadf = zzafy.zzacu ^ zzafy.zzadf;
        zzafy.zzadf = zzafy.zzzs & zzafy.zzadf;
        zzafy.zzadf = zzafy.zzacy ^ zzafy.zzadf;
        zzafy.zzadd = zzafy.zzadf ^ zzafy.zzadd;
        zzafy.zzadd = zzafy.zzyu & ~zzafy.zzadd;
        zzafy.zzadd = zzafy.zzabx ^ zzafy.zzadd;
        // zzzx is updated here for the only time. The last statements derive masks of zzzx and
        // zzzp; zzadd and zzadf get the same value, as do zzacy and zzaag.
        zzafy.zzzx = zzafy.zzadd ^ zzafy.zzzx;
        zzafy.zzadd = zzafy.zzzx & ~zzafy.zzzp;
        zzafy.zzabx = zzafy.zzzp ^ zzafy.zzzx;
        zzafy.zzadf = zzafy.zzzx & ~zzafy.zzzp;
        zzafy.zzacy = zzafy.zzzx & zzafy.zzzp;
        zzafy.zzaag = zzafy.zzzx & zzafy.zzzp;
        // The method ends by setting zzaaz to zzacd ^ (zzym | zzacu). Nothing is returned, so
        // every result is left in the fields of zzafy.
        zzafy.zzaaz = zzafy.zzym | zzafy.zzacu;
        zzafy.zzaaz = zzafy.zzacd ^ zzafy.zzaaz;
    }
}
