/*
 * Updates a large set of fields on one shared zzan instance through a single fixed chain of AND,
 * OR, XOR and NOT assignments, reachable through the zzan$zza interface. The constructor stores
 * the zzan instance, and each call to zzc reads and overwrites that instance's fields in place;
 * the two byte array arguments are never read. The method has no branches, loops, shifts or
 * arithmetic, so each bit position of every result depends only on the same bit position of the
 * fields it reads. Many fields are read at entry and then rewritten, so each call's result depends
 * on what earlier calls or other code left in them, and repeated calls keep changing the state.
 * Each assignment reads the most recent value of its inputs, so the order of the statements is
 * part of the computation.
 */
package com.google.android.gms.internal;

/**
 * Wraps exactly one zzan instance so that its mixing step can be called through the zzan$zza
 * interface; apart from that reference the class keeps no state of its own.
 */
final class zzan$zzm implements zzan$zza {
    /**
     * Target of every read and write in zzc. It is final, so one wrapper always works on the same
     * zzan instance, and any other holder of that instance sees the changed fields after a call.
     */
    final zzan zzafy;

    /**
     * The argument is not checked. With null, construction succeeds and the first field read in
     * zzc throws NullPointerException.
     */
    zzan$zzm(final zzan sponge) {
        zzafy = sponge;
    }

    /**
     * Mixes the state words of the outer instance with a fixed sequence of bitwise operations. The byte arrays are
     * not used.
     */
    @Override
    public final void zzc(byte[] plain, byte[] nicePlain) {
        // Fields act both as state carried between calls and as scratch registers: zzyl's incoming
        // value is discarded here and rebuilt in four steps. Per bit it becomes ((zzzk AND zzaay)
        // XOR zzadt, OR zzaaa) AND NOT zzade, so a 1 in zzade always forces a 0. Example bit:
        // zzzk=1, zzaay=1, zzadt=0, zzaaa=0, zzade=0 gives 1 XOR 0 = 1, OR 0 = 1, AND 1 = 1.
        zzafy.zzyl = (zzafy.zzzk & zzafy.zzaay);
        zzafy.zzyl = (zzafy.zzadt ^ zzafy.zzyl);
        zzafy.zzyl = (zzafy.zzyl | zzafy.zzaaa);
        zzafy.zzyl = (zzafy.zzyl & ~zzafy.zzade);
        // zzaff is only a temporary here: (zzzk AND NOT zzyo) XOR zzaai is folded into zzady, and
        // the updated zzady is then XORed into the zzyl built just above.
        zzafy.zzaff = (zzafy.zzzk & ~zzafy.zzyo);
        zzafy.zzaff = (zzafy.zzaai ^ zzafy.zzaff);
        zzafy.zzady = (zzafy.zzaff ^ zzafy.zzady);
        zzafy.zzyl = (zzafy.zzady ^ zzafy.zzyl);
        // The incoming zzafj is used only as the mask NOT zzafj. The result, XOR zzafm, flows into
        // zzads and from there into zzafc, so the incoming zzads reaches the state only through
        // zzafc.
        zzafy.zzafj = (zzafy.zzzk & ~zzafy.zzafj);
        zzafy.zzafj = (zzafy.zzafm ^ zzafy.zzafj);
        zzafy.zzads = (zzafy.zzafj ^ zzafy.zzads);
        zzafy.zzafc = (zzafy.zzads ^ zzafy.zzafc);
        // zzads is reused as scratch and rebuilt from zzzk AND NOT zzyo, the same expression zzaff
        // started from; neither zzzk nor zzyo has changed in between, so both start from identical
        // bits. This copy is XORed with zzaay and accumulated into zzacg and then into zzaec.
        zzafy.zzads = (zzafy.zzzk & ~zzafy.zzyo);
        zzafy.zzads = (zzafy.zzaay ^ zzafy.zzads);
        zzafy.zzacg = (zzafy.zzads ^ zzafy.zzacg);
        zzafy.zzaec = (zzafy.zzacg ^ zzafy.zzaec);
        // zzacg is replaced right after being folded into zzaec, so the zzaec update must come
        // first; swapping them would feed the new value of zzacg into zzaec instead of the old
        // one.
        zzafy.zzacg = (zzafy.zzzk & ~zzafy.zzaai);
        zzafy.zzaac = (zzafy.zzacg ^ zzafy.zzaac);
        zzafy.zzaaw = (zzafy.zzaac ^ zzafy.zzaaw);
        // The zzaew produced here is XORed into zzafo at the end of the zzafo chain below, so
        // these steps must stay ahead of it. zzadt is then narrowed by zzaaa and mixed with zzabd
        // before it is used again after zzzs is known.
        zzafy.zzadt = (zzafy.zzzk & zzafy.zzadt);
        zzafy.zzadt = (zzafy.zzafi ^ zzafy.zzadt);
        zzafy.zzaew = (zzafy.zzadt ^ zzafy.zzaew);
        zzafy.zzadt = (zzafy.zzaaa & zzafy.zzadt);
        zzafy.zzadt = (zzafy.zzabd ^ zzafy.zzadt);
        // zzafo starts from its own incoming value XOR zzzk. Example bit: zzafo=1, zzzk=1 gives 0;
        // zzaaa=1 AND NOT 0 gives 1; XOR zzadh=0 keeps 1; OR zzade keeps 1; XOR zzaew=1 ends at 0.
        zzafy.zzafo = (zzafy.zzafo ^ zzafy.zzzk);
        zzafy.zzafo = (zzafy.zzaaa & ~zzafy.zzafo);
        zzafy.zzafo = (zzafy.zzadh ^ zzafy.zzafo);
        zzafy.zzafo = (zzafy.zzade | zzafy.zzafo);
        zzafy.zzafo = (zzafy.zzaew ^ zzafy.zzafo);
        // Four fields form one XOR chain ending in zzyp: the new zzyp equals its old value XOR old
        // zzabo XOR old zzach XOR old zzadi XOR zzadc. Example bit: zzyp=1, zzabo=0, zzach=1,
        // zzadi=0, zzadc=1 gives 1^0^1^0^1 = 1. The new zzyp drives most of the terms that follow.
        zzafy.zzadi = (zzafy.zzadc ^ zzafy.zzadi);
        zzafy.zzach = (zzafy.zzadi ^ zzafy.zzach);
        zzafy.zzabo = (zzafy.zzach ^ zzafy.zzabo);
        zzafy.zzyp = (zzafy.zzabo ^ zzafy.zzyp);
        // From the new zzyp and zzzf, zzzv and zzzn, partial terms are built in zzabo, zzach,
        // zzadi, zzadc, zzaew, zzadh, zzabd and zzafi. zzadi first becomes (zzzf OR zzyp) AND NOT
        // zzzf, which per bit is zzyp AND NOT zzzf.
        zzafy.zzabo = (zzafy.zzzf | zzafy.zzyp);
        zzafy.zzach = (zzafy.zzzv | zzafy.zzabo);
        zzafy.zzadi = (zzafy.zzabo & ~zzafy.zzzf);
        zzafy.zzabo = (zzafy.zzabo & ~zzafy.zzzv);
        zzafy.zzabo = (zzafy.zzyp ^ zzafy.zzabo);
        zzafy.zzadc = (zzafy.zzyp & zzafy.zzzf);
        zzafy.zzaew = (zzafy.zzzv | zzafy.zzadc);
        zzafy.zzaew = (zzafy.zzadi ^ zzafy.zzaew);
        // zzaet accumulates (zzyp AND NOT zzzf) XOR (zzzv OR (zzyp AND zzzf)). Example bit:
        // zzyp=1, zzzf=0, zzzv=0 gives 1 XOR 0 = 1, so that zzaet bit flips.
        zzafy.zzaet = (zzafy.zzaew ^ zzafy.zzaet);
        zzafy.zzadi = (zzafy.zzzv | zzafy.zzadc);
        zzafy.zzadi = (zzafy.zzadc ^ zzafy.zzadi);
        zzafy.zzadh = (zzafy.zzadc & ~zzafy.zzzv);
        zzafy.zzabd = (zzafy.zzzv | zzafy.zzadc);
        zzafy.zzabd = (zzafy.zzzn & zzafy.zzabd);
        // zzafi becomes zzadc AND NOT zzzv, then XOR zzadc, which per bit leaves zzadc AND zzzv,
        // and finally zzzn AND NOT that. Example bit: zzadc=1, zzzv=1 gives 1, so zzafi is 0
        // whatever zzzn holds.
        zzafy.zzafi = (zzafy.zzadc & ~zzafy.zzzv);
        zzafy.zzafi = (zzafy.zzadc ^ zzafy.zzafi);
        zzafy.zzafi = (zzafy.zzzn & ~zzafy.zzafi);
        // zzadc is reused from here as zzaei AND NOT zzyp; the following terms combine it with
        // zzzr, zzadb and zzaaj and pass it into zzaah, zzaac and zzacg.
        zzafy.zzadc = (zzafy.zzaei & ~zzafy.zzyp);
        zzafy.zzaah = (zzafy.zzadc ^ zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzadb | zzafy.zzaah);
        zzafy.zzaac = (zzafy.zzzr & ~zzafy.zzadc);
        zzafy.zzaac = (zzafy.zzadc ^ zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzaac & ~zzafy.zzadb);
        zzafy.zzacg = (zzafy.zzzr & ~zzafy.zzadc);
        zzafy.zzacg = (zzafy.zzyp ^ zzafy.zzacg);
        zzafy.zzaah = (zzafy.zzacg ^ zzafy.zzaah);
        // zzzr AND NOT zzadc is computed again because zzacg was just consumed into zzaah; this
        // leaves zzacg holding the raw term, which is XORed with zzabx further down.
        zzafy.zzacg = (zzafy.zzzr & ~zzafy.zzadc);
        zzafy.zzads = (zzafy.zzyp | zzafy.zzadc);
        zzafy.zzaay = (zzafy.zzads & ~zzafy.zzadb);
        // zzzm is assigned only here in this method, as zzzm XOR (zzyp OR zzadc). Since zzadc is
        // zzaei AND NOT zzyp, that term per bit equals zzyp OR zzaei; for zzyp=0, zzaei=1 the zzzm
        // bit flips.
        zzafy.zzzm = (zzafy.zzads ^ zzafy.zzzm);
        zzafy.zzafj = (zzafy.zzads ^ zzafy.zzzr);
        zzafy.zzads = (zzafy.zzzr & zzafy.zzads);
        zzafy.zzads = (zzafy.zzadc ^ zzafy.zzads);
        zzafy.zzafm = (zzafy.zzads & ~zzafy.zzadb);
        // zzaaj is ORed in last, so each 1 bit of zzaaj sets the zzaff bit to 1 whatever the other
        // inputs are; zzaff is mixed once more with zzabx below.
        zzafy.zzady = (zzafy.zzzr & ~zzafy.zzyp);
        zzafy.zzaff = (zzafy.zzadb | zzafy.zzady);
        zzafy.zzaff = (zzafy.zzafj ^ zzafy.zzaff);
        zzafy.zzaff = (zzafy.zzaaj | zzafy.zzaff);
        // zzafj, the bitwise difference of zzyp and zzzf, feeds several terms that are each gated
        // by zzabq as zzabq AND x or zzabq AND NOT x, so wherever zzabq holds 0 those gated terms
        // contribute 0.
        zzafy.zzafj = (zzafy.zzyp ^ zzafy.zzzf);
        zzafy.zzaak = (zzafy.zzafj & ~zzafy.zzzv);
        zzafy.zzaak = (zzafy.zzyp ^ zzafy.zzaak);
        zzafy.zzaeu = (zzafy.zzzn & ~zzafy.zzafj);
        zzafy.zzaeu = (zzafy.zzabo ^ zzafy.zzaeu);
        zzafy.zzaeu = (zzafy.zzabq & ~zzafy.zzaeu);
        zzafy.zzach = (zzafy.zzafj ^ zzafy.zzach);
        zzafy.zzach = (zzafy.zzzn & ~zzafy.zzach);
        zzafy.zzach = (zzafy.zzaak ^ zzafy.zzach);
        zzafy.zzaak = (zzafy.zzafj & ~zzafy.zzzv);
        zzafy.zzaak = (zzafy.zzzf ^ zzafy.zzaak);
        zzafy.zzabo = (zzafy.zzzn & ~zzafy.zzaak);
        zzafy.zzabo = (zzafy.zzyp ^ zzafy.zzabo);
        zzafy.zzabo = (zzafy.zzabq & zzafy.zzabo);
        // zzaet, accumulated in the previous block, enters zzabo here; zzabo then feeds both zzafi
        // and zzaeu on the way to zzaco and zzaes.
        zzafy.zzabo = (zzafy.zzaet ^ zzafy.zzabo);
        zzafy.zzaak = (zzafy.zzzn & ~zzafy.zzaak);
        zzafy.zzaak = (zzafy.zzadi ^ zzafy.zzaak);
        zzafy.zzaak = (zzafy.zzabq & ~zzafy.zzaak);
        zzafy.zzadi = (zzafy.zzzn & ~zzafy.zzafj);
        zzafy.zzadi = (zzafy.zzaew ^ zzafy.zzadi);
        zzafy.zzadi = (zzafy.zzabq & zzafy.zzadi);
        zzafy.zzadi = (zzafy.zzach ^ zzafy.zzadi);
        // zzach must take its value from zzadi before zzadi is narrowed to zzadi AND zzadb. Both
        // are used later: zzach in the XOR chain into zzzs and zzadi in the chain into zzaed.
        zzafy.zzach = (zzafy.zzadb | zzafy.zzadi);
        zzafy.zzadi = (zzafy.zzadi & zzafy.zzadb);
        zzafy.zzadh = (zzafy.zzafj ^ zzafy.zzadh);
        zzafy.zzafi = (zzafy.zzadh ^ zzafy.zzafi);
        zzafy.zzaeu = (zzafy.zzafi ^ zzafy.zzaeu);
        zzafy.zzafi = (zzafy.zzadb | zzafy.zzaeu);
        zzafy.zzafi = (zzafy.zzabo ^ zzafy.zzafi);
        // After zzaco is updated, zzafi is set to zzabz XOR zzaco and is not assigned again until
        // it is read in the zzaeq chain driven by zzadm.
        zzafy.zzaco = (zzafy.zzafi ^ zzafy.zzaco);
        zzafy.zzafi = (zzafy.zzabz ^ zzafy.zzaco);
        zzafy.zzaeu = (zzafy.zzadb & zzafy.zzaeu);
        zzafy.zzaeu = (zzafy.zzabo ^ zzafy.zzaeu);
        zzafy.zzaes = (zzafy.zzaeu ^ zzafy.zzaes);
        // The incoming zzacz and zzadl are read for the zzzz update before being overwritten as
        // zzaes XOR zzzw and zzzw AND zzaes, so their incoming values reach the state only through
        // zzzz.
        zzafy.zzacz = (zzafy.zzaes & zzafy.zzacz);
        zzafy.zzacz = (zzafy.zzadl ^ zzafy.zzacz);
        zzafy.zzzz = (zzafy.zzacz ^ zzafy.zzzz);
        zzafy.zzacz = (zzafy.zzaes ^ zzafy.zzzw);
        zzafy.zzadl = (zzafy.zzzw & zzafy.zzaes);
        // The incoming zzyq is likewise used only as a mask for zzabq; afterwards zzyq and zzafb
        // are both set to the same value, zzzw AND NOT zzaes.
        zzafy.zzyq = (zzafy.zzaes & ~zzafy.zzyq);
        zzafy.zzyq = (zzafy.zzafb ^ zzafy.zzyq);
        zzafy.zzabq = (zzafy.zzyq ^ zzafy.zzabq);
        zzafy.zzyq = (zzafy.zzzw & ~zzafy.zzaes);
        zzafy.zzafb = (zzafy.zzzw & ~zzafy.zzaes);
        // zzaaq's incoming value only masks the new zzaes before feeding zzzp; zzaaq then holds
        // zzzw AND zzaes. zzabp is rebuilt from its own value AND NOT zzaes, XOR zzafa, XOR zzaei
        // as zzaei stands at this point.
        zzafy.zzaaq = (zzafy.zzaes & ~zzafy.zzaaq);
        zzafy.zzaaq = (zzafy.zzafa ^ zzafy.zzaaq);
        zzafy.zzzp = (zzafy.zzaaq ^ zzafy.zzzp);
        zzafy.zzaaq = (zzafy.zzzw & zzafy.zzaes);
        zzafy.zzabp = (zzafy.zzabp & ~zzafy.zzaes);
        zzafy.zzabp = (zzafy.zzafa ^ zzafy.zzabp);
        zzafy.zzabp = (zzafy.zzabp ^ zzafy.zzaei);
        // zzzs receives zzach XOR zzaak XOR zzadh XOR zzabd, all built since zzyp was updated. The
        // new zzzs then gates three accumulations in a row, into zzaep, zzyr and zzaaf.
        zzafy.zzabd = (zzafy.zzadh ^ zzafy.zzabd);
        zzafy.zzaak = (zzafy.zzabd ^ zzafy.zzaak);
        zzafy.zzach = (zzafy.zzaak ^ zzafy.zzach);
        zzafy.zzzs = (zzafy.zzach ^ zzafy.zzzs);
        // For each bit where zzzs is 0, zzaec reduces to zzaba, so zzaep flips exactly where zzaba
        // is 1; where zzzs is 1, the incoming zzaec is XORed in as well.
        zzafy.zzaec = (zzafy.zzzs & zzafy.zzaec);
        zzafy.zzaec = (zzafy.zzaba ^ zzafy.zzaec);
        zzafy.zzaep = (zzafy.zzaec ^ zzafy.zzaep);
        zzafy.zzafc = (zzafy.zzzs & zzafy.zzafc);
        zzafy.zzafc = (zzafy.zzafo ^ zzafy.zzafc);
        zzafy.zzyr = (zzafy.zzafc ^ zzafy.zzyr);
        zzafy.zzaaw = (zzafy.zzzs & ~zzafy.zzaaw);
        zzafy.zzaaw = (zzafy.zzabg ^ zzafy.zzaaw);
        zzafy.zzaaf = (zzafy.zzaaw ^ zzafy.zzaaf);
        // Four fields receive the same value, zzaaf AND zzzp, because each copy is combined with a
        // different term later (zzafo with zzzx, zzabg with zzaev, zzafc with zzacg, zzaaw with
        // zzaej) and none is reassigned before that.
        zzafy.zzaaw = (zzafy.zzaaf & zzafy.zzzp);
        zzafy.zzabg = (zzafy.zzaaf & zzafy.zzzp);
        zzafy.zzafc = (zzafy.zzaaf & zzafy.zzzp);
        zzafy.zzafo = (zzafy.zzaaf & zzafy.zzzp);
        // zzyl, built at the start of the method, enters zzzf here. zzadt is then set to zzabq OR
        // the new zzzf and is not assigned again until it is XORed with zzacu in the block driven
        // by the updated zzyp.
        zzafy.zzadt = (zzafy.zzzs & ~zzafy.zzadt);
        zzafy.zzadt = (zzafy.zzyl ^ zzafy.zzadt);
        zzafy.zzzf = (zzafy.zzadt ^ zzafy.zzzf);
        zzafy.zzadt = (zzafy.zzabq | zzafy.zzzf);
        // zzaed accumulates zzaak XOR the narrowed zzadi, and then acts as the selector for the
        // next group.
        zzafy.zzadi = (zzafy.zzaak ^ zzafy.zzadi);
        zzafy.zzaed = (zzafy.zzadi ^ zzafy.zzaed);
        // Each group below masks a field with zzaed (AND, AND NOT or OR), XORs in a second field
        // and gates the result with zzym, AND or OR. The results land in zzaas, zzacu, zzafd,
        // zzaca, zzaev, zzaao, zzacd and zzadq, which are combined with zzadp once it is known.
        zzafy.zzacu = (zzafy.zzacu & zzafy.zzaed);
        zzafy.zzacu = (zzafy.zzaez ^ zzafy.zzacu);
        zzafy.zzaas = (zzafy.zzaas & zzafy.zzaed);
        zzafy.zzaas = (zzafy.zzacd ^ zzafy.zzaas);
        zzafy.zzaas = (zzafy.zzaas & ~zzafy.zzym);
        zzafy.zzaas = (zzafy.zzacu ^ zzafy.zzaas);
        zzafy.zzacu = (zzafy.zzaed & ~zzafy.zzabn);
        zzafy.zzacu = (zzafy.zzafd ^ zzafy.zzacu);
        zzafy.zzacu = (zzafy.zzacu | zzafy.zzym);
        zzafy.zzafd = (zzafy.zzaed & ~zzafy.zzadw);
        zzafy.zzafd = (zzafy.zzzd ^ zzafy.zzafd);
        zzafy.zzafd = (zzafy.zzafd | zzafy.zzym);
        zzafy.zzaca = (zzafy.zzaed & ~zzafy.zzaca);
        zzafy.zzaca = (zzafy.zzadw ^ zzafy.zzaca);
        zzafy.zzaca = (zzafy.zzym & zzafy.zzaca);
        zzafy.zzaao = (zzafy.zzaao & zzafy.zzaed);
        zzafy.zzaao = (zzafy.zzzy ^ zzafy.zzaao);
        // zzaez must be built after zzacu and zzaca have received their zzym-gated terms, because
        // it is XORed into both of them here.
        zzafy.zzaez = (zzafy.zzaed | zzafy.zzaez);
        zzafy.zzaez = (zzafy.zzabn ^ zzafy.zzaez);
        zzafy.zzacu = (zzafy.zzaez ^ zzafy.zzacu);
        zzafy.zzaca = (zzafy.zzaez ^ zzafy.zzaca);
        zzafy.zzaci = (zzafy.zzaci ^ zzafy.zzaed);
        zzafy.zzafd = (zzafy.zzaci ^ zzafy.zzafd);
        zzafy.zzaev = (zzafy.zzaed & zzafy.zzaev);
        zzafy.zzaev = (zzafy.zzacd ^ zzafy.zzaev);
        zzafy.zzaev = (zzafy.zzaev | zzafy.zzym);
        zzafy.zzaev = (zzafy.zzaao ^ zzafy.zzaev);
        // zzzd is read with its value at entry here and above, before being replaced by zzzd XOR
        // zzaed; afterwards it serves as scratch several times.
        zzafy.zzaao = (zzafy.zzzd & ~zzafy.zzaed);
        zzafy.zzaao = (zzafy.zzym | zzafy.zzaao);
        zzafy.zzacd = (zzafy.zzaed & ~zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzacb ^ zzafy.zzacd);
        zzafy.zzaao = (zzafy.zzacd ^ zzafy.zzaao);
        zzafy.zzacd = (zzafy.zzaed & ~zzafy.zzzi);
        zzafy.zzacd = (zzafy.zzabe ^ zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzacd & ~zzafy.zzym);
        zzafy.zzzd = (zzafy.zzzd ^ zzafy.zzaed);
        zzafy.zzacd = (zzafy.zzzd ^ zzafy.zzacd);
        zzafy.zzadq = (zzafy.zzaed & ~zzafy.zzadq);
        zzafy.zzadq = (zzafy.zzaem ^ zzafy.zzadq);
        zzafy.zzadq = (zzafy.zzym | zzafy.zzadq);
        zzafy.zzafl = (zzafy.zzaed & zzafy.zzafl);
        zzafy.zzafl = (zzafy.zzafn ^ zzafy.zzafl);
        zzafy.zzadq = (zzafy.zzafl ^ zzafy.zzadq);
        // The same expression, zzzr AND NOT zzyp, is stored in zzafl and zzafn, and zzzr AND NOT
        // zzaem in zzzd, zzabe and zzadc; each copy then follows its own path. zzzd keeps its copy
        // until it is XORed with zzabx.
        zzafy.zzafl = (zzafy.zzzr & ~zzafy.zzyp);
        zzafy.zzafn = (zzafy.zzzr & ~zzafy.zzyp);
        zzafy.zzafn = (zzafy.zzadc ^ zzafy.zzafn);
        zzafy.zzafn = (zzafy.zzafn & ~zzafy.zzadb);
        zzafy.zzaem = (zzafy.zzaei | zzafy.zzyp);
        zzafy.zzzd = (zzafy.zzzr & ~zzafy.zzaem);
        zzafy.zzabe = (zzafy.zzzr & ~zzafy.zzaem);
        zzafy.zzabe = (zzafy.zzadc ^ zzafy.zzabe);
        zzafy.zzadc = (zzafy.zzzr & ~zzafy.zzaem);
        zzafy.zzadc = (zzafy.zzaem ^ zzafy.zzadc);
        // zzaem and zzacb split zzyp by zzaei: zzaem is zzaei AND zzyp, zzacb is zzyp AND NOT
        // zzaei. Example bit: zzaei=0, zzyp=1 gives zzaem=0, zzacb=1.
        zzafy.zzaem = (zzafy.zzaei & zzafy.zzyp);
        zzafy.zzacb = (zzafy.zzyp & ~zzafy.zzaei);
        zzafy.zzafn = (zzafy.zzacb ^ zzafy.zzafn);
        zzafy.zzafn = (zzafy.zzaaj | zzafy.zzafn);
        zzafy.zzafn = (zzafy.zzaah ^ zzafy.zzafn);
        zzafy.zzaah = (zzafy.zzzr & ~zzafy.zzacb);
        zzafy.zzaah = (zzafy.zzacb ^ zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzadb & ~zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzady ^ zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzaaj | zzafy.zzaah);
        zzafy.zzady = (zzafy.zzyp & ~zzafy.zzacb);
        zzafy.zzaci = (zzafy.zzadb | zzafy.zzady);
        // The incoming zzabx is consumed here into zzaff; zzabx is then rebuilt from zzzr and
        // zzacb, so the value at entry reaches the state only through zzaff.
        zzafy.zzabx = (zzafy.zzady ^ zzafy.zzabx);
        zzafy.zzaff = (zzafy.zzabx ^ zzafy.zzaff);
        zzafy.zzabx = (zzafy.zzzr & zzafy.zzacb);
        zzafy.zzabx = (zzafy.zzacb ^ zzafy.zzabx);
        zzafy.zzaez = (zzafy.zzabx & zzafy.zzadb);
        zzafy.zzaez = (zzafy.zzady ^ zzafy.zzaez);
        zzafy.zzaez = (zzafy.zzaaj | zzafy.zzaez);
        zzafy.zzaay = (zzafy.zzabx ^ zzafy.zzaay);
        zzafy.zzaay = (zzafy.zzaaj | zzafy.zzaay);
        zzafy.zzady = (zzafy.zzadb | zzafy.zzabx);
        zzafy.zzady = (zzafy.zzads ^ zzafy.zzady);
        zzafy.zzaez = (zzafy.zzady ^ zzafy.zzaez);
        zzafy.zzaci = (zzafy.zzabx ^ zzafy.zzaci);
        zzafy.zzaci = (zzafy.zzaci & ~zzafy.zzaaj);
        // zzabx is set to zzaei XOR zzyp and is not assigned again until the last line of the
        // method, so all later reads of zzabx see this value even though zzaei changes in between.
        zzafy.zzabx = (zzafy.zzaei ^ zzafy.zzyp);
        zzafy.zzacg = (zzafy.zzabx ^ zzafy.zzacg);
        zzafy.zzacg = (zzafy.zzacg & ~zzafy.zzadb);
        zzafy.zzacg = (zzafy.zzadc ^ zzafy.zzacg);
        zzafy.zzaci = (zzafy.zzacg ^ zzafy.zzaci);
        // zzadd gates the combined term, so zzadp flips only on bits where zzadd is 1 and the
        // inverted term is 1, or on bits where zzaez is 1 otherwise.
        zzafy.zzaci = (zzafy.zzadd & ~zzafy.zzaci);
        zzafy.zzaci = (zzafy.zzaez ^ zzafy.zzaci);
        zzafy.zzadp = (zzafy.zzaci ^ zzafy.zzadp);
        // From the new zzadp, terms are built against zzyu, zzzk and zzzs, with zzacl ORed in or
        // masked out. zzady is zzyu AND NOT zzadp and feeds zzads, zzadw, zzaak, zzaev and zzaeu.
        zzafy.zzaci = (zzafy.zzzk & zzafy.zzadp);
        zzafy.zzaci = (zzafy.zzaci & ~zzafy.zzzs);
        zzafy.zzaci = (zzafy.zzacl | zzafy.zzaci);
        zzafy.zzaez = (zzafy.zzyu ^ zzafy.zzadp);
        zzafy.zzacg = (zzafy.zzzk & zzafy.zzaez);
        zzafy.zzadc = (zzafy.zzaez ^ zzafy.zzzk);
        zzafy.zzady = (zzafy.zzyu & ~zzafy.zzadp);
        zzafy.zzads = (zzafy.zzzk & zzafy.zzady);
        zzafy.zzads = (zzafy.zzyu ^ zzafy.zzads);
        zzafy.zzabn = (zzafy.zzads | zzafy.zzzs);
        zzafy.zzabn = (zzafy.zzyu ^ zzafy.zzabn);
        zzafy.zzabn = (zzafy.zzacl | zzafy.zzabn);
        zzafy.zzadw = (zzafy.zzzk & zzafy.zzady);
        zzafy.zzadi = (zzafy.zzzs & ~zzafy.zzadw);
        zzafy.zzadi = (zzafy.zzyu ^ zzafy.zzadi);
        zzafy.zzaak = (zzafy.zzzs & ~zzafy.zzadw);
        zzafy.zzaak = (zzafy.zzaez ^ zzafy.zzaak);
        zzafy.zzadw = (zzafy.zzzs & zzafy.zzadw);
        zzafy.zzadw = (zzafy.zzzk ^ zzafy.zzadw);
        zzafy.zzadw = (zzafy.zzadw & ~zzafy.zzacl);
        zzafy.zzadw = (zzafy.zzaak ^ zzafy.zzadw);
        zzafy.zzaak = (zzafy.zzzk & ~zzafy.zzady);
        zzafy.zzaak = (zzafy.zzadp ^ zzafy.zzaak);
        zzafy.zzyl = (zzafy.zzzk & ~zzafy.zzadp);
        zzafy.zzyl = (zzafy.zzadp ^ zzafy.zzyl);
        zzafy.zzaec = (zzafy.zzyl & ~zzafy.zzzs);
        zzafy.zzaec = (zzafy.zzzk ^ zzafy.zzaec);
        zzafy.zzaec = (zzafy.zzacl | zzafy.zzaec);
        zzafy.zzyl = (zzafy.zzyl & ~zzafy.zzzs);
        // zzafd's earlier zzym-gated value is masked by zzadp and accumulated into zzzv. The next
        // lines derive zzyr/zzzv forms: XOR, AND, OR and the two one-sided differences, stored in
        // zzafd, zzaca, zzaba, zzach, zzabd, zzadh and zzafa.
        zzafy.zzafd = (zzafy.zzadp & ~zzafy.zzafd);
        zzafy.zzafd = (zzafy.zzaca ^ zzafy.zzafd);
        zzafy.zzzv = (zzafy.zzafd ^ zzafy.zzzv);
        zzafy.zzafd = (zzafy.zzyr ^ zzafy.zzzv);
        zzafy.zzaca = (zzafy.zzyr & zzafy.zzzv);
        // zzaba and zzach both end as zzzv AND NOT zzyr, and zzadh and zzafa both as zzyr AND NOT
        // zzzv. Example bit: zzyr=1, zzzv=0 gives zzafd=1, zzaca=0, zzaba=0, zzabd=1, zzadh=1.
        // Except zzadh, all of these wait for the zzzn block.
        zzafy.zzaba = (zzafy.zzzv & ~zzafy.zzaca);
        zzafy.zzach = (zzafy.zzzv & ~zzafy.zzyr);
        zzafy.zzabd = (zzafy.zzyr | zzafy.zzzv);
        zzafy.zzadh = (zzafy.zzabd & ~zzafy.zzzv);
        zzafy.zzafa = (zzafy.zzyr & ~zzafy.zzzv);
        // zzabv, zzaaz, zzado and zzyz are each updated once below by XOR with a term gated by
        // zzadp, so a 0 bit in zzadp lets only the ungated part through.
        zzafy.zzaev = (zzafy.zzadp & ~zzafy.zzaev);
        zzafy.zzaev = (zzafy.zzacu ^ zzafy.zzaev);
        zzafy.zzabv = (zzafy.zzaev ^ zzafy.zzabv);
        zzafy.zzaev = (zzafy.zzadp & zzafy.zzyu);
        zzafy.zzaev = (zzafy.zzzk & zzafy.zzaev);
        zzafy.zzaev = (zzafy.zzady ^ zzafy.zzaev);
        zzafy.zzaev = (zzafy.zzzs & zzafy.zzaev);
        zzafy.zzacu = (zzafy.zzyu | zzafy.zzadp);
        zzafy.zzaeu = (zzafy.zzzk & ~zzafy.zzacu);
        zzafy.zzaeu = (zzafy.zzady ^ zzafy.zzaeu);
        zzafy.zzaeu = (zzafy.zzaeu & ~zzafy.zzzs);
        zzafy.zzady = (zzafy.zzacu ^ zzafy.zzzk);
        zzafy.zzaev = (zzafy.zzady ^ zzafy.zzaev);
        zzafy.zzabn = (zzafy.zzaev ^ zzafy.zzabn);
        zzafy.zzacg = (zzafy.zzacu ^ zzafy.zzacg);
        zzafy.zzacg = (zzafy.zzacg | zzafy.zzzs);
        zzafy.zzacg = (zzafy.zzads ^ zzafy.zzacg);
        zzafy.zzaas = (zzafy.zzadp & ~zzafy.zzaas);
        zzafy.zzaas = (zzafy.zzadq ^ zzafy.zzaas);
        zzafy.zzaaz = (zzafy.zzaas ^ zzafy.zzaaz);
        zzafy.zzaas = (zzafy.zzzk & ~zzafy.zzadp);
        zzafy.zzaas = (zzafy.zzzs & ~zzafy.zzaas);
        zzafy.zzadq = (zzafy.zzzk & zzafy.zzadp);
        zzafy.zzadq = (zzafy.zzaez ^ zzafy.zzadq);
        zzafy.zzadq = (zzafy.zzadq | zzafy.zzzs);
        zzafy.zzadq = (zzafy.zzyu ^ zzafy.zzadq);
        zzafy.zzadq = (zzafy.zzadq & ~zzafy.zzacl);
        zzafy.zzadq = (zzafy.zzacg ^ zzafy.zzadq);
        // zzym gates the whole zzadq term as zzym AND NOT x, so where zzym is 0, zzado receives
        // just zzabn on that bit.
        zzafy.zzadq = (zzafy.zzym & ~zzafy.zzadq);
        zzafy.zzadq = (zzafy.zzabn ^ zzafy.zzadq);
        zzafy.zzado = (zzafy.zzadq ^ zzafy.zzado);
        zzafy.zzacd = (zzafy.zzadp & ~zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzaao ^ zzafy.zzacd);
        zzafy.zzyz = (zzafy.zzacd ^ zzafy.zzyz);
        zzafy.zzacd = (zzafy.zzadp & ~zzafy.zzyu);
        zzafy.zzaao = (zzafy.zzadp & ~zzafy.zzacd);
        zzafy.zzaao = (zzafy.zzzs & ~zzafy.zzaao);
        zzafy.zzaao = (zzafy.zzacl | zzafy.zzaao);
        zzafy.zzaao = (zzafy.zzadi ^ zzafy.zzaao);
        zzafy.zzaao = (zzafy.zzym & ~zzafy.zzaao);
        zzafy.zzyl = (zzafy.zzacd ^ zzafy.zzyl);
        zzafy.zzyl = (zzafy.zzacl | zzafy.zzyl);
        zzafy.zzyl = (zzafy.zzaeu ^ zzafy.zzyl);
        zzafy.zzyl = (zzafy.zzym & zzafy.zzyl);
        zzafy.zzyl = (zzafy.zzadw ^ zzafy.zzyl);
        // zzzx accumulates a term gated by zzym and built from zzadw. From here zzzx, zzzp, zzaaf,
        // zzabv and zzyr drive a dense set of terms.
        zzafy.zzzx = (zzafy.zzyl ^ zzafy.zzzx);
        zzafy.zzyl = (zzafy.zzzx & zzafy.zzzp);
        zzafy.zzadw = (zzafy.zzaaf & zzafy.zzyl);
        zzafy.zzadw = (zzafy.zzzx ^ zzafy.zzadw);
        zzafy.zzadw = (zzafy.zzabv & ~zzafy.zzadw);
        zzafy.zzaeu = (zzafy.zzaaf & zzafy.zzyl);
        // Several terms here are masked by zzabv (AND, AND NOT or OR) before being stored; these
        // masked values are later selected bit by bit by zzaav.
        zzafy.zzadi = (zzafy.zzaaf & ~zzafy.zzzx);
        zzafy.zzadi = (zzafy.zzzp ^ zzafy.zzadi);
        zzafy.zzadi = (zzafy.zzadi | zzafy.zzabv);
        zzafy.zzadq = (zzafy.zzzx & zzafy.zzyr);
        zzafy.zzabn = (zzafy.zzyr & ~zzafy.zzadq);
        zzafy.zzafo = (zzafy.zzzx ^ zzafy.zzafo);
        zzafy.zzacg = (zzafy.zzaaf & ~zzafy.zzzx);
        zzafy.zzaez = (zzafy.zzzx & ~zzafy.zzyr);
        // zzaev is zzzp XOR zzzx. zzafj and zzaew start from the same value, zzaaf AND zzaev, and
        // diverge later.
        zzafy.zzaev = (zzafy.zzzp ^ zzafy.zzzx);
        zzafy.zzady = (zzafy.zzaaf & ~zzafy.zzaev);
        zzafy.zzady = (zzafy.zzzp ^ zzafy.zzady);
        zzafy.zzady = (zzafy.zzabv & zzafy.zzady);
        zzafy.zzady = (zzafy.zzzx ^ zzafy.zzady);
        zzafy.zzabo = (zzafy.zzaaf & ~zzafy.zzaev);
        zzafy.zzabo = (zzafy.zzyl ^ zzafy.zzabo);
        zzafy.zzabo = (zzafy.zzabo & ~zzafy.zzabv);
        zzafy.zzafj = (zzafy.zzaaf & zzafy.zzaev);
        zzafy.zzaew = (zzafy.zzaaf & zzafy.zzaev);
        zzafy.zzabg = (zzafy.zzaev ^ zzafy.zzabg);
        zzafy.zzabg = (zzafy.zzabg & ~zzafy.zzabv);
        zzafy.zzaet = (zzafy.zzaaf & ~zzafy.zzaev);
        // zzafe is zzzx AND zzyz. zzact is zzyz OR zzacg, where zzacg is (zzzx OR zzyr) AND NOT
        // zzyr, that is, zzzx AND NOT zzyr; for zzzx=1, zzyr=0, zzyz=0 zzact is 1.
        zzafy.zzafe = (zzafy.zzzx & zzafy.zzyz);
        zzafy.zzafk = (zzafy.zzzp | zzafy.zzzx);
        zzafy.zzacg = (zzafy.zzafk ^ zzafy.zzacg);
        zzafy.zzacr = (zzafy.zzacg | zzafy.zzabv);
        zzafy.zzacr = (zzafy.zzaew ^ zzafy.zzacr);
        zzafy.zzadw = (zzafy.zzacg ^ zzafy.zzadw);
        zzafy.zzafk = (zzafy.zzaaf & ~zzafy.zzafk);
        zzafy.zzafk = (zzafy.zzyl ^ zzafy.zzafk);
        zzafy.zzabg = (zzafy.zzafk ^ zzafy.zzabg);
        zzafy.zzafk = (zzafy.zzabv & zzafy.zzafk);
        zzafy.zzyl = (zzafy.zzyr & ~zzafy.zzzx);
        zzafy.zzacg = (zzafy.zzzp & ~zzafy.zzzx);
        zzafy.zzafj = (zzafy.zzacg ^ zzafy.zzafj);
        zzafy.zzadi = (zzafy.zzafj ^ zzafy.zzadi);
        zzafy.zzafj = (zzafy.zzacg | zzafy.zzabv);
        zzafy.zzafg = (zzafy.zzaaf & ~zzafy.zzacg);
        zzafy.zzafc = (zzafy.zzacg ^ zzafy.zzafc);
        zzafy.zzacf = (zzafy.zzafc & ~zzafy.zzabv);
        zzafy.zzacf = (zzafy.zzafo ^ zzafy.zzacf);
        zzafy.zzafc = (zzafy.zzafc & ~zzafy.zzabv);
        zzafy.zzafc = (zzafy.zzzp ^ zzafy.zzafc);
        // zzacg is widened to zzacg OR zzzx before zzaer, zzaet and zzaew read it, so those three
        // see the widened value while zzafj and zzafc saw the narrower one.
        zzafy.zzacg = (zzafy.zzacg | zzafy.zzzx);
        zzafy.zzaer = (zzafy.zzaaf & zzafy.zzacg);
        zzafy.zzaer = (zzafy.zzaer & ~zzafy.zzabv);
        zzafy.zzaet = (zzafy.zzacg ^ zzafy.zzaet);
        zzafy.zzaet = (zzafy.zzabv & zzafy.zzaet);
        zzafy.zzaet = (zzafy.zzaew ^ zzafy.zzaet);
        zzafy.zzaew = (zzafy.zzaaf & zzafy.zzacg);
        zzafy.zzaew = (zzafy.zzacg ^ zzafy.zzaew);
        zzafy.zzaew = (zzafy.zzaew & ~zzafy.zzabv);
        zzafy.zzaew = (zzafy.zzafo ^ zzafy.zzaew);
        zzafy.zzafo = (zzafy.zzzx | zzafy.zzyr);
        zzafy.zzacg = (zzafy.zzafo & ~zzafy.zzyr);
        zzafy.zzact = (zzafy.zzyz | zzafy.zzacg);
        // zzaej is zzzx AND NOT zzzp; it feeds zzaeu, zzafg and zzaaw, and is then reused as zzzx
        // XOR zzyr.
        zzafy.zzaej = (zzafy.zzzx & ~zzafy.zzzp);
        zzafy.zzaeu = (zzafy.zzaej ^ zzafy.zzaeu);
        zzafy.zzafk = (zzafy.zzaeu ^ zzafy.zzafk);
        zzafy.zzaeu = (zzafy.zzaeu & ~zzafy.zzabv);
        zzafy.zzaeu = (zzafy.zzzx ^ zzafy.zzaeu);
        zzafy.zzafg = (zzafy.zzaej ^ zzafy.zzafg);
        zzafy.zzafj = (zzafy.zzafg ^ zzafy.zzafj);
        zzafy.zzafg = (zzafy.zzaaf & zzafy.zzaej);
        zzafy.zzafg = (zzafy.zzaev ^ zzafy.zzafg);
        zzafy.zzaer = (zzafy.zzafg ^ zzafy.zzaer);
        zzafy.zzaaw = (zzafy.zzaej ^ zzafy.zzaaw);
        zzafy.zzafg = (zzafy.zzaaw & ~zzafy.zzabv);
        zzafy.zzafg = (zzafy.zzaej ^ zzafy.zzafg);
        zzafy.zzaaw = (zzafy.zzaaw & ~zzafy.zzabv);
        zzafy.zzaaw = (zzafy.zzaaf ^ zzafy.zzaaw);
        zzafy.zzaej = (zzafy.zzzx ^ zzafy.zzyr);
        // zzaas and zzaao mix zzacd, computed earlier as zzadp AND NOT zzyu, with zzzk, zzzs and
        // zzacl; zzaao also absorbs a plain XOR with zzzr.
        zzafy.zzaev = (zzafy.zzzk & zzafy.zzacd);
        zzafy.zzaas = (zzafy.zzaev ^ zzafy.zzaas);
        zzafy.zzaas = (zzafy.zzaas & ~zzafy.zzacl);
        zzafy.zzaev = (zzafy.zzzs & ~zzafy.zzacd);
        zzafy.zzaev = (zzafy.zzadc ^ zzafy.zzaev);
        zzafy.zzaas = (zzafy.zzaev ^ zzafy.zzaas);
        zzafy.zzaao = (zzafy.zzaas ^ zzafy.zzaao);
        zzafy.zzaao = (zzafy.zzaao ^ zzafy.zzzr);
        zzafy.zzacd = (zzafy.zzzk & ~zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzacu ^ zzafy.zzacd);
        zzafy.zzacu = (zzafy.zzzs & ~zzafy.zzacd);
        zzafy.zzacu = (zzafy.zzaak ^ zzafy.zzacu);
        zzafy.zzaec = (zzafy.zzacu ^ zzafy.zzaec);
        zzafy.zzaec = (zzafy.zzym & ~zzafy.zzaec);
        zzafy.zzacd = (zzafy.zzzs & zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzads ^ zzafy.zzacd);
        zzafy.zzaci = (zzafy.zzacd ^ zzafy.zzaci);
        zzafy.zzaec = (zzafy.zzaci ^ zzafy.zzaec);
        // zzaad accumulates the zzym-gated term. zzaec and zzaci both become zzyr AND zzaad, and
        // zzadh, still zzyr AND NOT zzzv, becomes zzaad AND NOT zzadh.
        zzafy.zzaad = (zzafy.zzaec ^ zzafy.zzaad);
        zzafy.zzaec = (zzafy.zzyr & zzafy.zzaad);
        zzafy.zzaci = (zzafy.zzyr & zzafy.zzaad);
        zzafy.zzadh = (zzafy.zzaad & ~zzafy.zzadh);
        // zzabx and zzzd are combined here before zzafm, zzafl, zzaac and zzaah lead into the
        // zzadd-gated term that updates zzze.
        zzafy.zzzd = (zzafy.zzabx ^ zzafy.zzzd);
        zzafy.zzafm = (zzafy.zzzd ^ zzafy.zzafm);
        zzafy.zzafl = (zzafy.zzabx ^ zzafy.zzafl);
        zzafy.zzaac = (zzafy.zzafl ^ zzafy.zzaac);
        zzafy.zzaah = (zzafy.zzaac ^ zzafy.zzaah);
        zzafy.zzaac = (zzafy.zzzr & ~zzafy.zzabx);
        zzafy.zzaac = (zzafy.zzaei ^ zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzaac & ~zzafy.zzaaj);
        zzafy.zzaac = (zzafy.zzabe ^ zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzadd & ~zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzaah ^ zzafy.zzaac);
        zzafy.zzze = (zzafy.zzaac ^ zzafy.zzze);
        // zzaac is (zzyo OR zzze) AND NOT zzyo, which per bit is zzze AND NOT zzyo; for zzze=1,
        // zzyo=0 it is 1. Four fields then receive zzzu OR zzaac and each diverges afterwards.
        zzafy.zzaac = (zzafy.zzyo | zzafy.zzze);
        zzafy.zzaac = (zzafy.zzaac & ~zzafy.zzyo);
        zzafy.zzaah = (zzafy.zzzu | zzafy.zzaac);
        zzafy.zzaah = (zzafy.zzyo ^ zzafy.zzaah);
        zzafy.zzabe = (zzafy.zzzu | zzafy.zzaac);
        zzafy.zzaei = (zzafy.zzzu | zzafy.zzaac);
        zzafy.zzafl = (zzafy.zzzu | zzafy.zzaac);
        zzafy.zzzd = (zzafy.zzyo & ~zzafy.zzze);
        zzafy.zzzd = (zzafy.zzzd & ~zzafy.zzzu);
        zzafy.zzzd = (zzafy.zzaac ^ zzafy.zzzd);
        zzafy.zzzd = (zzafy.zzadu & ~zzafy.zzzd);
        // zzaac is reused as zzze AND zzyo and then as zzze AND NOT zzyo; zzacd keeps zzyo AND NOT
        // (zzze AND zzyo), which per bit is zzyo AND NOT zzze.
        zzafy.zzaac = (zzafy.zzze & zzafy.zzyo);
        zzafy.zzacd = (zzafy.zzyo & ~zzafy.zzaac);
        zzafy.zzads = (zzafy.zzzu | zzafy.zzacd);
        zzafy.zzads = (zzafy.zzaac ^ zzafy.zzads);
        zzafy.zzaac = (zzafy.zzze & ~zzafy.zzyo);
        zzafy.zzabe = (zzafy.zzaac ^ zzafy.zzabe);
        zzafy.zzabe = (zzafy.zzadu & ~zzafy.zzabe);
        zzafy.zzacu = (zzafy.zzaac & ~zzafy.zzzu);
        zzafy.zzacu = (zzafy.zzadu & ~zzafy.zzacu);
        zzafy.zzaac = (zzafy.zzaac & ~zzafy.zzzu);
        zzafy.zzaac = (zzafy.zzacd ^ zzafy.zzaac);
        zzafy.zzabe = (zzafy.zzaac ^ zzafy.zzabe);
        zzafy.zzacu = (zzafy.zzaac ^ zzafy.zzacu);
        zzafy.zzaac = (zzafy.zzadu & zzafy.zzze);
        // zzacd is reused as zzze XOR zzyo. The terms built from it are gated by zzadu and zzyw
        // before reaching zzaei and zzaah.
        zzafy.zzacd = (zzafy.zzze ^ zzafy.zzyo);
        zzafy.zzaei = (zzafy.zzacd ^ zzafy.zzaei);
        zzafy.zzaac = (zzafy.zzaei ^ zzafy.zzaac);
        zzafy.zzaei = (zzafy.zzadu & zzafy.zzacd);
        zzafy.zzaei = (zzafy.zzaah ^ zzafy.zzaei);
        zzafy.zzaei = (zzafy.zzaei & zzafy.zzyw);
        zzafy.zzaah = (zzafy.zzzu | zzafy.zzacd);
        zzafy.zzaah = (zzafy.zzze ^ zzafy.zzaah);
        zzafy.zzzd = (zzafy.zzaah ^ zzafy.zzzd);
        zzafy.zzaei = (zzafy.zzzd ^ zzafy.zzaei);
        // zzzd and zzaei are split by zzade as zzade AND NOT zzaei and zzaei AND NOT zzade, so no
        // bit can be 1 in both; zzzd must be computed first because the second line overwrites
        // zzaei.
        zzafy.zzzd = (zzafy.zzade & ~zzafy.zzaei);
        zzafy.zzaei = (zzafy.zzaei & ~zzafy.zzade);
        zzafy.zzaah = (zzafy.zzzu | zzafy.zzacd);
        zzafy.zzaah = (zzafy.zzyo ^ zzafy.zzaah);
        zzafy.zzaak = (zzafy.zzadu & ~zzafy.zzaah);
        zzafy.zzaak = (zzafy.zzafl ^ zzafy.zzaak);
        zzafy.zzaak = (zzafy.zzyw & zzafy.zzaak);
        zzafy.zzaak = (zzafy.zzabe ^ zzafy.zzaak);
        zzafy.zzzd = (zzafy.zzaak ^ zzafy.zzzd);
        // zzaav accumulates, then selects bit by bit: each of zzafg, zzadw, zzacf, zzafc, zzabo,
        // zzacr, zzafk and zzaaw becomes (zzaav AND x, or zzaav AND NOT x) XOR y. Example for
        // zzafg: where zzaav is 0, zzafg becomes zzaeu; where zzaav is 1 and zzafg is 1, zzaeu is
        // inverted.
        zzafy.zzaav = (zzafy.zzzd ^ zzafy.zzaav);
        zzafy.zzafg = (zzafy.zzaav & zzafy.zzafg);
        zzafy.zzafg = (zzafy.zzaeu ^ zzafy.zzafg);
        zzafy.zzadw = (zzafy.zzaav & zzafy.zzadw);
        zzafy.zzadw = (zzafy.zzafj ^ zzafy.zzadw);
        zzafy.zzacf = (zzafy.zzaav & ~zzafy.zzacf);
        zzafy.zzacf = (zzafy.zzaew ^ zzafy.zzacf);
        zzafy.zzafc = (zzafy.zzaav & ~zzafy.zzafc);
        zzafy.zzafc = (zzafy.zzaer ^ zzafy.zzafc);
        zzafy.zzabo = (zzafy.zzaav & ~zzafy.zzabo);
        zzafy.zzabo = (zzafy.zzabg ^ zzafy.zzabo);
        zzafy.zzacr = (zzafy.zzaav & zzafy.zzacr);
        zzafy.zzacr = (zzafy.zzaet ^ zzafy.zzacr);
        zzafy.zzafk = (zzafy.zzaav & ~zzafy.zzafk);
        zzafy.zzafk = (zzafy.zzadi ^ zzafy.zzafk);
        zzafy.zzaaw = (zzafy.zzaav & zzafy.zzaaw);
        zzafy.zzaaw = (zzafy.zzady ^ zzafy.zzaaw);
        // zzaal receives zzaak XOR the zzade-masked zzaei. zzaal is used later as a gate in the
        // zzzn block.
        zzafy.zzaei = (zzafy.zzaak ^ zzafy.zzaei);
        zzafy.zzaal = (zzafy.zzaei ^ zzafy.zzaal);
        // zzaah and zzacd are rebuilt with zzadu and zzyw gates; zzacu combines them through zzade
        // and is accumulated into zzyv.
        zzafy.zzaah = (zzafy.zzadu & ~zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzyo ^ zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzyw & ~zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzaac ^ zzafy.zzaah);
        zzafy.zzacd = (zzafy.zzadu & zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzads ^ zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzyw & zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzacu ^ zzafy.zzacd);
        zzafy.zzacu = (zzafy.zzade & ~zzafy.zzacd);
        zzafy.zzacu = (zzafy.zzaah ^ zzafy.zzacu);
        zzafy.zzyv = (zzafy.zzacu ^ zzafy.zzyv);
        // zzacu ends as (zzyv AND NOT zzzz) XOR zzzz, which per bit is zzyv OR zzzz, and zzaac as
        // (zzyv AND zzzz) XOR zzzz, which is zzzz AND NOT zzyv. Example bit: zzyv=0, zzzz=1 gives
        // zzacu=1, zzaac=1.
        zzafy.zzacu = (zzafy.zzyv & ~zzafy.zzzz);
        zzafy.zzacu = (zzafy.zzzz ^ zzafy.zzacu);
        zzafy.zzads = (zzafy.zzyv & zzafy.zzzz);
        zzafy.zzaac = (zzafy.zzyv & zzafy.zzzz);
        zzafy.zzaac = (zzafy.zzzz ^ zzafy.zzaac);
        zzafy.zzaei = (zzafy.zzaac & ~zzafy.zzado);
        zzafy.zzaei = (zzafy.zzads ^ zzafy.zzaei);
        zzafy.zzaac = (zzafy.zzaac & ~zzafy.zzado);
        zzafy.zzads = (zzafy.zzyv & ~zzafy.zzzz);
        // zzacd is narrowed by zzade, XORed with zzaah and then with zzadd. Below it is combined
        // with zzabp; zzaak and zzady both end as zzacd OR zzabp.
        zzafy.zzacd = (zzafy.zzacd & ~zzafy.zzade);
        zzafy.zzacd = (zzafy.zzaah ^ zzafy.zzacd);
        zzafy.zzacd = (zzafy.zzacd ^ zzafy.zzadd);
        zzafy.zzaah = (zzafy.zzacd & ~zzafy.zzabp);
        zzafy.zzaak = (zzafy.zzaah | zzafy.zzabp);
        zzafy.zzady = (zzafy.zzacd | zzafy.zzabp);
        zzafy.zzadi = (zzafy.zzaaz | zzafy.zzady);
        zzafy.zzaet = (zzafy.zzaaz | zzafy.zzady);
        zzafy.zzabg = (zzafy.zzacd ^ zzafy.zzabp);
        zzafy.zzaer = (zzafy.zzabp & zzafy.zzacd);
        zzafy.zzaew = (zzafy.zzabp & ~zzafy.zzacd);
        zzafy.zzaet = (zzafy.zzaew ^ zzafy.zzaet);
        zzafy.zzafj = (zzafy.zzabp & ~zzafy.zzaew);
        // zzaeu mixes zzzr, zzabx and zzaem; after an zzaaj mask and a zzadd gate, the result
        // reaches zzadm, which drives most of what follows.
        zzafy.zzaeu = (zzafy.zzzr & zzafy.zzabx);
        zzafy.zzaeu = (zzafy.zzaem ^ zzafy.zzaeu);
        zzafy.zzadf = (zzafy.zzaeu ^ zzafy.zzadf);
        zzafy.zzadf = (zzafy.zzadf & ~zzafy.zzaaj);
        zzafy.zzadf = (zzafy.zzafm ^ zzafy.zzadf);
        zzafy.zzadf = (zzafy.zzadd & zzafy.zzadf);
        zzafy.zzadf = (zzafy.zzafn ^ zzafy.zzadf);
        zzafy.zzadm = (zzafy.zzadf ^ zzafy.zzadm);
        // zzzo is ORed into, or masked out of, most terms in this group, so wherever zzzo is 1 the
        // OR-gated terms are 1 on that bit.
        zzafy.zzadf = (zzafy.zzyk ^ zzafy.zzadm);
        zzafy.zzafn = (zzafy.zzzu | zzafy.zzadm);
        zzafy.zzafm = (zzafy.zzadm & ~zzafy.zzaag);
        zzafy.zzafm = (zzafy.zzadv ^ zzafy.zzafm);
        zzafy.zzafm = (zzafy.zzzo | zzafy.zzafm);
        zzafy.zzaeu = (zzafy.zzack & ~zzafy.zzadm);
        zzafy.zzaeu = (zzafy.zzafp ^ zzafy.zzaeu);
        zzafy.zzaeu = (zzafy.zzzo | zzafy.zzaeu);
        zzafy.zzaek = (zzafy.zzadm & ~zzafy.zzaek);
        zzafy.zzaek = (zzafy.zzyn ^ zzafy.zzaek);
        zzafy.zzafm = (zzafy.zzaek ^ zzafy.zzafm);
        zzafy.zzaek = (zzafy.zzadm & zzafy.zzyy);
        zzafy.zzaek = (zzafy.zzzc ^ zzafy.zzaek);
        zzafy.zzaek = (zzafy.zzzo | zzafy.zzaek);
        zzafy.zzaek = (zzafy.zzadf ^ zzafy.zzaek);
        zzafy.zzadv = (zzafy.zzadm & ~zzafy.zzadv);
        zzafy.zzadv = (zzafy.zzaag ^ zzafy.zzadv);
        zzafy.zzadv = (zzafy.zzzo | zzafy.zzadv);
        zzafy.zzaag = (zzafy.zzadm & zzafy.zzack);
        zzafy.zzaag = (zzafy.zzack ^ zzafy.zzaag);
        zzafy.zzadf = (zzafy.zzaag & ~zzafy.zzzo);
        zzafy.zzadf = (zzafy.zzaag ^ zzafy.zzadf);
        zzafy.zzadf = (zzafy.zzadf | zzafy.zzzw);
        // zzaag is zzadm AND NOT zzabz. zzzc, zzyn and zzaem take it in combination with zzaco,
        // zzzu and zzafp.
        zzafy.zzaag = (zzafy.zzadm & ~zzafy.zzabz);
        zzafy.zzzc = (zzafy.zzaco & zzafy.zzaag);
        zzafy.zzyn = (zzafy.zzaag ^ zzafy.zzaco);
        zzafy.zzyn = (zzafy.zzyn & zzafy.zzzu);
        zzafy.zzyn = (zzafy.zzyn & ~zzafy.zzafp);
        zzafy.zzaem = (zzafy.zzaag & zzafy.zzzu);
        // zzaeq's incoming value is used only as the mask NOT zzaeq; the result passes through
        // zzzb and zzadf into zzacs.
        zzafy.zzaeq = (zzafy.zzadm & ~zzafy.zzaeq);
        zzafy.zzaeq = (zzafy.zzadr ^ zzafy.zzaeq);
        zzafy.zzzb = (zzafy.zzaeq ^ zzafy.zzzb);
        zzafy.zzadf = (zzafy.zzzb ^ zzafy.zzadf);
        zzafy.zzacs = (zzafy.zzadf ^ zzafy.zzacs);
        // From here zzacs, zzzz, zzyv and zzado form a dense set of terms; zzzd is reused as zzacs
        // AND NOT zzzz, and later as zzzz AND zzacs, then as that XOR zzyv.
        zzafy.zzadf = (zzafy.zzzz ^ zzafy.zzacs);
        zzafy.zzzb = (zzafy.zzadf ^ zzafy.zzyv);
        zzafy.zzzb = (zzafy.zzzb | zzafy.zzado);
        zzafy.zzaeq = (zzafy.zzyv & ~zzafy.zzadf);
        zzafy.zzadr = (zzafy.zzyv & ~zzafy.zzadf);
        zzafy.zzadr = (zzafy.zzadf ^ zzafy.zzadr);
        zzafy.zzadr = (zzafy.zzadr | zzafy.zzado);
        zzafy.zzzd = (zzafy.zzacs & ~zzafy.zzzz);
        zzafy.zzads = (zzafy.zzzd ^ zzafy.zzads);
        zzafy.zzads = (zzafy.zzado & zzafy.zzads);
        zzafy.zzads = (zzafy.zzacu ^ zzafy.zzads);
        zzafy.zzabe = (zzafy.zzacs & ~zzafy.zzzd);
        zzafy.zzabe = (zzafy.zzyv & ~zzafy.zzabe);
        zzafy.zzabe = (zzafy.zzzd ^ zzafy.zzabe);
        zzafy.zzabe = (zzafy.zzabe | zzafy.zzado);
        zzafy.zzafl = (zzafy.zzyv & zzafy.zzzd);
        zzafy.zzafl = (zzafy.zzafl & ~zzafy.zzado);
        zzafy.zzaas = (zzafy.zzzd & ~zzafy.zzado);
        zzafy.zzaas = (zzafy.zzyv ^ zzafy.zzaas);
        zzafy.zzaev = (zzafy.zzzd ^ zzafy.zzyv);
        zzafy.zzadc = (zzafy.zzaev | zzafy.zzado);
        zzafy.zzadc = (zzafy.zzacu ^ zzafy.zzadc);
        zzafy.zzacu = (zzafy.zzyv & ~zzafy.zzzd);
        zzafy.zzacu = (zzafy.zzadf ^ zzafy.zzacu);
        zzafy.zzadf = (zzafy.zzacu | zzafy.zzado);
        zzafy.zzacu = (zzafy.zzacu ^ zzafy.zzado);
        // zzys is reused as zzzz AND NOT zzacs, and zzaeq as zzacs OR zzys. Per bit zzaeq equals
        // zzacs OR zzzz; for zzacs=0, zzzz=1 it is 1.
        zzafy.zzys = (zzafy.zzzz & ~zzafy.zzacs);
        zzafy.zzaeq = (zzafy.zzys ^ zzafy.zzaeq);
        zzafy.zzaac = (zzafy.zzaeq ^ zzafy.zzaac);
        zzafy.zzaeq = (zzafy.zzacs | zzafy.zzys);
        zzafy.zzabr = (zzafy.zzyv & zzafy.zzaeq);
        zzafy.zzabr = (zzafy.zzys ^ zzafy.zzabr);
        zzafy.zzafh = (zzafy.zzado & zzafy.zzaeq);
        zzafy.zzafh = (zzafy.zzaev ^ zzafy.zzafh);
        zzafy.zzaev = (zzafy.zzyv & zzafy.zzaeq);
        zzafy.zzaev = (zzafy.zzzd ^ zzafy.zzaev);
        zzafy.zzaev = (zzafy.zzaev ^ zzafy.zzado);
        zzafy.zzaeo = (zzafy.zzyv & zzafy.zzaeq);
        zzafy.zzaeo = (zzafy.zzacs ^ zzafy.zzaeo);
        zzafy.zzaeo = (zzafy.zzaeo | zzafy.zzado);
        zzafy.zzys = (zzafy.zzyv & zzafy.zzys);
        zzafy.zzys = (zzafy.zzzd ^ zzafy.zzys);
        zzafy.zzaeo = (zzafy.zzys ^ zzafy.zzaeo);
        zzafy.zzys = (zzafy.zzyv & zzafy.zzacs);
        zzafy.zzabe = (zzafy.zzys ^ zzafy.zzabe);
        zzafy.zzys = (zzafy.zzyv & zzafy.zzacs);
        zzafy.zzzd = (zzafy.zzzz & zzafy.zzacs);
        zzafy.zzys = (zzafy.zzzd ^ zzafy.zzys);
        zzafy.zzadr = (zzafy.zzys ^ zzafy.zzadr);
        zzafy.zzzd = (zzafy.zzzd ^ zzafy.zzyv);
        zzafy.zzadf = (zzafy.zzzd ^ zzafy.zzadf);
        // zzzd is rebuilt as zzyv AND NOT (zzacs OR zzzz), XOR zzaeq; zzabr is XORed in last,
        // after an zzado mask.
        zzafy.zzzd = (zzafy.zzacs | zzafy.zzzz);
        zzafy.zzzd = (zzafy.zzyv & ~zzafy.zzzd);
        zzafy.zzzd = (zzafy.zzaeq ^ zzafy.zzzd);
        zzafy.zzzd = (zzafy.zzzd & ~zzafy.zzado);
        zzafy.zzzd = (zzafy.zzabr ^ zzafy.zzzd);
        // The incoming zzacc is used only as the mask NOT zzacc. Several terms in this group gate
        // on zzaco and zzadm before passing through zzzu and zzafp.
        zzafy.zzacc = (zzafy.zzadm & ~zzafy.zzacc);
        zzafy.zzacc = (zzafy.zzace ^ zzafy.zzacc);
        zzafy.zzacc = (zzafy.zzacc & ~zzafy.zzzo);
        zzafy.zzace = (zzafy.zzabz ^ zzafy.zzadm);
        zzafy.zzaem = (zzafy.zzace ^ zzafy.zzaem);
        zzafy.zzaem = (zzafy.zzafp | zzafy.zzaem);
        // zzaeq is reused as zzabz AND zzadm and is then read several times while zzaco is masked
        // against it.
        zzafy.zzabr = (zzafy.zzaco & zzafy.zzadm);
        zzafy.zzaeq = (zzafy.zzabz & zzafy.zzadm);
        zzafy.zzabr = (zzafy.zzaeq ^ zzafy.zzabr);
        zzafy.zzabr = (zzafy.zzzu | zzafy.zzabr);
        zzafy.zzys = (zzafy.zzaco & ~zzafy.zzaeq);
        zzafy.zzys = (zzafy.zzaeq ^ zzafy.zzys);
        zzafy.zzys = (zzafy.zzys & ~zzafy.zzafp);
        zzafy.zzaeh = (zzafy.zzaco & ~zzafy.zzaeq);
        zzafy.zzaeh = (zzafy.zzaag ^ zzafy.zzaeh);
        zzafy.zzaeh = (zzafy.zzaeh & ~zzafy.zzzu);
        zzafy.zzadn = (zzafy.zzaco & ~zzafy.zzaeq);
        zzafy.zzadn = (zzafy.zzadm ^ zzafy.zzadn);
        zzafy.zzaeh = (zzafy.zzadn ^ zzafy.zzaeh);
        zzafy.zzyn = (zzafy.zzaeh ^ zzafy.zzyn);
        zzafy.zzyn = (zzafy.zzadu | zzafy.zzyn);
        zzafy.zzaeh = (zzafy.zzaco & zzafy.zzaeq);
        zzafy.zzaeh = (zzafy.zzaag ^ zzafy.zzaeh);
        zzafy.zzaeh = (zzafy.zzaeh & ~zzafy.zzzu);
        zzafy.zzadn = (zzafy.zzadm & ~zzafy.zzaeq);
        zzafy.zzadn = (zzafy.zzaco & ~zzafy.zzadn);
        zzafy.zzaee = (zzafy.zzaco & zzafy.zzaeq);
        zzafy.zzaee = (zzafy.zzzu | zzafy.zzaee);
        zzafy.zzaee = (zzafy.zzace ^ zzafy.zzaee);
        zzafy.zzys = (zzafy.zzaee ^ zzafy.zzys);
        zzafy.zzyn = (zzafy.zzys ^ zzafy.zzyn);
        // zzacx accumulates zzyn. Most of the terms that follow are gated by zzacx, zzaaz or
        // zzaep.
        zzafy.zzacx = (zzafy.zzyn ^ zzafy.zzacx);
        zzafy.zzaak = (zzafy.zzacx & zzafy.zzaak);
        zzafy.zzaak = (zzafy.zzaew ^ zzafy.zzaak);
        zzafy.zzaak = (zzafy.zzaaz | zzafy.zzaak);
        zzafy.zzyn = (zzafy.zzacx & ~zzafy.zzaew);
        zzafy.zzyn = (zzafy.zzaew ^ zzafy.zzyn);
        zzafy.zzys = (zzafy.zzaaz | zzafy.zzyn);
        // zzaee and zzace are computed from zzacx and zzaew before zzaew is overwritten below, so
        // they see its earlier value.
        zzafy.zzaee = (zzafy.zzacx & ~zzafy.zzaew);
        zzafy.zzace = (zzafy.zzacx & zzafy.zzaew);
        zzafy.zzace = (zzafy.zzabp ^ zzafy.zzace);
        zzafy.zzabe = (zzafy.zzacx & zzafy.zzabe);
        zzafy.zzabe = (zzafy.zzadf ^ zzafy.zzabe);
        zzafy.zzadf = (zzafy.zzacx & zzafy.zzacd);
        zzafy.zzadf = (zzafy.zzabg ^ zzafy.zzadf);
        zzafy.zzaea = (zzafy.zzaaz | zzafy.zzadf);
        zzafy.zzadg = (zzafy.zzaaz | zzafy.zzadf);
        zzafy.zzaax = (zzafy.zzacx & zzafy.zzabg);
        zzafy.zzadi = (zzafy.zzaax ^ zzafy.zzadi);
        zzafy.zzaax = (zzafy.zzacx & zzafy.zzaah);
        zzafy.zzadx = (zzafy.zzacx & zzafy.zzacd);
        zzafy.zzadx = (zzafy.zzadx & ~zzafy.zzaaz);
        zzafy.zzadx = (zzafy.zzace ^ zzafy.zzadx);
        zzafy.zzzb = (zzafy.zzacx & ~zzafy.zzzb);
        zzafy.zzzb = (zzafy.zzaas ^ zzafy.zzzb);
        // zzaep gates the zzzb term, so zzyy changes only where that term or zzafl has a 1.
        zzafy.zzzb = (zzafy.zzaep & zzafy.zzzb);
        zzafy.zzaah = (zzafy.zzaah ^ zzafy.zzacx);
        zzafy.zzaah = (zzafy.zzaaz | zzafy.zzaah);
        zzafy.zzaah = (zzafy.zzyn ^ zzafy.zzaah);
        zzafy.zzyn = (zzafy.zzacx & zzafy.zzaew);
        zzafy.zzyn = (zzafy.zzaew ^ zzafy.zzyn);
        zzafy.zzyn = (zzafy.zzyn & ~zzafy.zzaaz);
        // zzaas is zzaaz AND NOT zzacx.
        zzafy.zzaas = (zzafy.zzaaz & ~zzafy.zzacx);
        zzafy.zzaew = (zzafy.zzacx & zzafy.zzaew);
        zzafy.zzaew = (zzafy.zzacd ^ zzafy.zzaew);
        zzafy.zzaew = (zzafy.zzaaz | zzafy.zzaew);
        zzafy.zzace = (zzafy.zzacx & ~zzafy.zzacd);
        zzafy.zzace = (zzafy.zzabp ^ zzafy.zzace);
        zzafy.zzabw = (zzafy.zzace & zzafy.zzaaz);
        zzafy.zzabw = (zzafy.zzadf ^ zzafy.zzabw);
        zzafy.zzadg = (zzafy.zzace ^ zzafy.zzadg);
        zzafy.zzaer = (zzafy.zzacx & zzafy.zzaer);
        zzafy.zzaer = (zzafy.zzady ^ zzafy.zzaer);
        zzafy.zzaea = (zzafy.zzaer ^ zzafy.zzaea);
        zzafy.zzaer = (zzafy.zzacx & ~zzafy.zzabp);
        zzafy.zzaer = (zzafy.zzacd ^ zzafy.zzaer);
        zzafy.zzaew = (zzafy.zzaer ^ zzafy.zzaew);
        zzafy.zzaeo = (zzafy.zzacx & ~zzafy.zzaeo);
        zzafy.zzaeo = (zzafy.zzzd ^ zzafy.zzaeo);
        zzafy.zzaer = (zzafy.zzacx & ~zzafy.zzacd);
        zzafy.zzaer = (zzafy.zzady ^ zzafy.zzaer);
        zzafy.zzafl = (zzafy.zzacx & ~zzafy.zzafl);
        zzafy.zzafl = (zzafy.zzacu ^ zzafy.zzafl);
        zzafy.zzzb = (zzafy.zzafl ^ zzafy.zzzb);
        zzafy.zzyy = (zzafy.zzzb ^ zzafy.zzyy);
        zzafy.zzzb = (zzafy.zzacx & ~zzafy.zzabg);
        zzafy.zzzb = (zzafy.zzafj ^ zzafy.zzzb);
        zzafy.zzzb = (zzafy.zzaaz | zzafy.zzzb);
        zzafy.zzzb = (zzafy.zzaer ^ zzafy.zzzb);
        zzafy.zzaer = (zzafy.zzacx & zzafy.zzacd);
        zzafy.zzaer = (zzafy.zzacd ^ zzafy.zzaer);
        zzafy.zzys = (zzafy.zzaer ^ zzafy.zzys);
        zzafy.zzaev = (zzafy.zzaev | zzafy.zzacx);
        zzafy.zzaev = (zzafy.zzzd ^ zzafy.zzaev);
        zzafy.zzadr = (zzafy.zzacx & ~zzafy.zzadr);
        zzafy.zzadr = (zzafy.zzads ^ zzafy.zzadr);
        zzafy.zzadr = (zzafy.zzadr & zzafy.zzaep);
        zzafy.zzadr = (zzafy.zzabe ^ zzafy.zzadr);
        // zzacl is updated once in this method, by XOR with the zzaep-gated zzadr term.
        zzafy.zzacl = (zzafy.zzadr ^ zzafy.zzacl);
        zzafy.zzaac = (zzafy.zzacx & zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzaei ^ zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzaep & ~zzafy.zzaac);
        zzafy.zzaac = (zzafy.zzaeo ^ zzafy.zzaac);
        // zzaac is XORed with zzabi, and zzaeo is then set to its complement. zzaac is not
        // assigned again in this method, so at return zzaeo equals NOT zzaac bit for bit.
        zzafy.zzaac = (zzafy.zzaac ^ zzafy.zzabi);
        zzafy.zzaeo = ~zzafy.zzaac;
        zzafy.zzadc = (zzafy.zzacx & ~zzafy.zzadc);
        zzafy.zzadc = (zzafy.zzafh ^ zzafy.zzadc);
        zzafy.zzadc = (zzafy.zzaep & ~zzafy.zzadc);
        zzafy.zzadc = (zzafy.zzaev ^ zzafy.zzadc);
        // As with zzaeo, zzaev holds NOT zzadc and zzadc is not assigned again below, so the pair
        // stays complementary at return.
        zzafy.zzadc = (zzafy.zzadc ^ zzafy.zzzu);
        zzafy.zzaev = ~zzafy.zzadc;
        zzafy.zzabg = (zzafy.zzabg ^ zzafy.zzacx);
        zzafy.zzaak = (zzafy.zzabg ^ zzafy.zzaak);
        // The incoming zzaeb is used only as a mask under zzadm. The results, through zzadv and
        // zzaeu, reach zzaaj.
        zzafy.zzaeb = (zzafy.zzadm & zzafy.zzaeb);
        zzafy.zzaeb = (zzafy.zzafp ^ zzafy.zzaeb);
        zzafy.zzadv = (zzafy.zzaeb ^ zzafy.zzadv);
        zzafy.zzadv = (zzafy.zzzw | zzafy.zzadv);
        zzafy.zzaeb = (zzafy.zzaco & zzafy.zzadm);
        zzafy.zzaeb = (zzafy.zzadm ^ zzafy.zzaeb);
        zzafy.zzaeb = (zzafy.zzaeb & ~zzafy.zzzu);
        zzafy.zzaeb = (zzafy.zzabz ^ zzafy.zzaeb);
        zzafy.zzaeb = (zzafy.zzafp | zzafy.zzaeb);
        zzafy.zzabg = (zzafy.zzaco & ~zzafy.zzadm);
        zzafy.zzabg = (zzafy.zzabg & ~zzafy.zzzu);
        zzafy.zzyk = (zzafy.zzadm & ~zzafy.zzyk);
        zzafy.zzyk = (zzafy.zzzl ^ zzafy.zzyk);
        zzafy.zzaeu = (zzafy.zzyk ^ zzafy.zzaeu);
        zzafy.zzadv = (zzafy.zzaeu ^ zzafy.zzadv);
        zzafy.zzaaj = (zzafy.zzadv ^ zzafy.zzaaj);
        // zzadv and zzaeu both receive zzaaj AND NOT zzaao; zzaeu is later XORed with zzzc and
        // zzadv with zzzd, so each copy ends differently.
        zzafy.zzadv = (zzafy.zzaaj & ~zzafy.zzaao);
        zzafy.zzaeu = (zzafy.zzaaj & ~zzafy.zzaao);
        // zzzo and zzzw gate zzabf and zzacc before zzaan accumulates; zzaan then selects bit by
        // bit between terms as zzaav did.
        zzafy.zzabf = (zzafy.zzadm & ~zzafy.zzabf);
        zzafy.zzabf = (zzafy.zzack ^ zzafy.zzabf);
        zzafy.zzabf = (zzafy.zzabf & ~zzafy.zzzo);
        zzafy.zzadk = (zzafy.zzadm & ~zzafy.zzadk);
        zzafy.zzadk = (zzafy.zzaap ^ zzafy.zzadk);
        zzafy.zzacc = (zzafy.zzadk ^ zzafy.zzacc);
        zzafy.zzacc = (zzafy.zzacc & ~zzafy.zzzw);
        zzafy.zzacc = (zzafy.zzafm ^ zzafy.zzacc);
        zzafy.zzaan = (zzafy.zzacc ^ zzafy.zzaan);
        zzafy.zzafc = (zzafy.zzaan & ~zzafy.zzafc);
        zzafy.zzafc = (zzafy.zzafk ^ zzafy.zzafc);
        // zzade, zzaaw and zzabs are each updated once and followed by a field holding the
        // complement; none of them is reassigned afterwards in this method.
        zzafy.zzade = (zzafy.zzafc ^ zzafy.zzade);
        zzafy.zzafc = ~zzafy.zzade;
        zzafy.zzaaw = (zzafy.zzaan & zzafy.zzaaw);
        zzafy.zzaaw = (zzafy.zzabo ^ zzafy.zzaaw);
        zzafy.zzaaw = (zzafy.zzaaw ^ zzafy.zzafp);
        zzafy.zzabo = ~zzafy.zzaaw;
        zzafy.zzafg = (zzafy.zzaan & ~zzafy.zzafg);
        zzafy.zzafg = (zzafy.zzacr ^ zzafy.zzafg);
        zzafy.zzabs = (zzafy.zzafg ^ zzafy.zzabs);
        zzafy.zzafg = ~zzafy.zzabs;
        zzafy.zzacf = (zzafy.zzaan & zzafy.zzacf);
        zzafy.zzacf = (zzafy.zzadw ^ zzafy.zzacf);
        // zzyu accumulates the zzaan-selected zzacf; zzacf is then reused as zzadm XOR zzaco.
        zzafy.zzyu = (zzafy.zzacf ^ zzafy.zzyu);
        zzafy.zzacf = (zzafy.zzadm ^ zzafy.zzaco);
        zzafy.zzabr = (zzafy.zzacf ^ zzafy.zzabr);
        // zzacf is zzabz OR zzadm and is not assigned again until it is masked to zzacf AND NOT
        // zzadm, which per bit leaves zzabz AND NOT zzadm.
        zzafy.zzacf = (zzafy.zzabz | zzafy.zzadm);
        zzafy.zzadw = (zzafy.zzaco & ~zzafy.zzacf);
        zzafy.zzadw = (zzafy.zzaeq ^ zzafy.zzadw);
        zzafy.zzaeq = (zzafy.zzaco & zzafy.zzacf);
        zzafy.zzaeq = (zzafy.zzacf ^ zzafy.zzaeq);
        zzafy.zzaeq = (zzafy.zzzu | zzafy.zzaeq);
        zzafy.zzaeq = (zzafy.zzadw ^ zzafy.zzaeq);
        zzafy.zzzc = (zzafy.zzacf ^ zzafy.zzzc);
        zzafy.zzzc = (zzafy.zzzc & ~zzafy.zzafp);
        zzafy.zzzc = (zzafy.zzaeq ^ zzafy.zzzc);
        // zzaeq is rebuilt three times in this group, each from zzaco AND NOT zzacf, with
        // different XOR partners and zzzu masks.
        zzafy.zzaeq = (zzafy.zzaco & ~zzafy.zzacf);
        zzafy.zzaeq = (zzafy.zzabz ^ zzafy.zzaeq);
        zzafy.zzaeq = (zzafy.zzaeq & ~zzafy.zzzu);
        zzafy.zzaeq = (zzafy.zzafi ^ zzafy.zzaeq);
        zzafy.zzaem = (zzafy.zzaeq ^ zzafy.zzaem);
        zzafy.zzaeq = (zzafy.zzaco & ~zzafy.zzacf);
        zzafy.zzaeq = (zzafy.zzaag ^ zzafy.zzaeq);
        zzafy.zzaeq = (zzafy.zzaeq & zzafy.zzzu);
        zzafy.zzaeq = (zzafy.zzabz ^ zzafy.zzaeq);
        zzafy.zzaeb = (zzafy.zzaeq ^ zzafy.zzaeb);
        zzafy.zzaeb = (zzafy.zzaeb | zzafy.zzadu);
        zzafy.zzaeb = (zzafy.zzzc ^ zzafy.zzaeb);
        // zzyp accumulates zzaeb. Most of the next block combines the new zzyp with zzabq, zzaao,
        // zzaaj and zzzf into terms consumed by the zzzn block.
        zzafy.zzyp = (zzafy.zzaeb ^ zzafy.zzyp);
        zzafy.zzaeb = (zzafy.zzyp & ~zzafy.zzabq);
        zzafy.zzzc = (zzafy.zzyp & ~zzafy.zzaao);
        zzafy.zzaeq = (zzafy.zzyp & ~zzafy.zzzc);
        zzafy.zzaeq = (zzafy.zzaaj & ~zzafy.zzaeq);
        zzafy.zzaeu = (zzafy.zzzc ^ zzafy.zzaeu);
        zzafy.zzaag = (zzafy.zzzc ^ zzafy.zzaaj);
        zzafy.zzafi = (zzafy.zzaaj & zzafy.zzzc);
        zzafy.zzadw = (zzafy.zzaaj & zzafy.zzzc);
        zzafy.zzacr = (zzafy.zzyp & ~zzafy.zzabq);
        zzafy.zzacr = (zzafy.zzzf ^ zzafy.zzacr);
        zzafy.zzafk = (zzafy.zzyp & ~zzafy.zzzf);
        // zzacc is reused: first zzyp XOR zzzf, then zzzf OR zzyp, then zzyp AND NOT zzzf, then
        // zzaaj AND zzyp. Each reader takes the value just above it.
        zzafy.zzacc = (zzafy.zzyp ^ zzafy.zzzf);
        zzafy.zzafm = (zzafy.zzabq | zzafy.zzacc);
        zzafy.zzadk = (zzafy.zzacc & ~zzafy.zzabq);
        zzafy.zzaap = (zzafy.zzabq | zzafy.zzacc);
        zzafy.zzack = (zzafy.zzacc & ~zzafy.zzabq);
        zzafy.zzyk = (zzafy.zzaaj & zzafy.zzyp);
        zzafy.zzafh = (zzafy.zzaaj & ~zzafy.zzyp);
        zzafy.zzaei = (zzafy.zzabq | zzafy.zzyp);
        zzafy.zzaei = (zzafy.zzacc ^ zzafy.zzaei);
        zzafy.zzacc = (zzafy.zzzf | zzafy.zzyp);
        zzafy.zzadr = (zzafy.zzabq | zzafy.zzacc);
        zzafy.zzacc = (zzafy.zzacc & ~zzafy.zzzf);
        zzafy.zzabe = (zzafy.zzabq | zzafy.zzacc);
        zzafy.zzadr = (zzafy.zzacc ^ zzafy.zzadr);
        zzafy.zzacc = (zzafy.zzaaj & zzafy.zzyp);
        zzafy.zzads = (zzafy.zzaaj & ~zzafy.zzyp);
        // zzzd is zzaao OR zzyp here; zzaer, zzafj, zzafl and zzadv are derived from it before
        // zzzd is reused as zzzc XOR (zzaaj AND NOT zzyp).
        zzafy.zzzd = (zzafy.zzaao | zzafy.zzyp);
        zzafy.zzaer = (zzafy.zzzd ^ zzafy.zzaaj);
        zzafy.zzafj = (zzafy.zzaaj & ~zzafy.zzzd);
        zzafy.zzafj = (zzafy.zzaao ^ zzafy.zzafj);
        zzafy.zzafl = (zzafy.zzaaj & ~zzafy.zzzd);
        zzafy.zzadv = (zzafy.zzzd ^ zzafy.zzadv);
        zzafy.zzadv = (zzafy.zzacd & ~zzafy.zzadv);
        zzafy.zzzd = (zzafy.zzaaj & ~zzafy.zzyp);
        zzafy.zzzd = (zzafy.zzzc ^ zzafy.zzzd);
        // zzacu is zzyp AND zzzf, and zzady is zzzf AND NOT zzacu, which per bit is zzzf AND NOT
        // zzyp; zzadt, held since zzzs was updated, is XORed with zzacu here.
        zzafy.zzacu = (zzafy.zzyp & zzafy.zzzf);
        zzafy.zzady = (zzafy.zzzf & ~zzafy.zzacu);
        zzafy.zzafm = (zzafy.zzady ^ zzafy.zzafm);
        zzafy.zzack = (zzafy.zzady ^ zzafy.zzack);
        zzafy.zzace = (zzafy.zzabq | zzafy.zzady);
        zzafy.zzace = (zzafy.zzady ^ zzafy.zzace);
        zzafy.zzadt = (zzafy.zzacu ^ zzafy.zzadt);
        // zzacu is reused as zzaao AND NOT zzyp, and a run of terms is derived from it; zzady is
        // gated by zzacd.
        zzafy.zzacu = (zzafy.zzaao & ~zzafy.zzyp);
        zzafy.zzady = (zzafy.zzaaj & ~zzafy.zzacu);
        zzafy.zzaeq = (zzafy.zzacu ^ zzafy.zzaeq);
        zzafy.zzacc = (zzafy.zzacu ^ zzafy.zzacc);
        zzafy.zzadw = (zzafy.zzacu ^ zzafy.zzadw);
        zzafy.zzadf = (zzafy.zzacu | zzafy.zzyp);
        zzafy.zzafi = (zzafy.zzadf ^ zzafy.zzafi);
        zzafy.zzady = (zzafy.zzadf ^ zzafy.zzady);
        zzafy.zzady = (zzafy.zzacd & zzafy.zzady);
        zzafy.zzadf = (zzafy.zzaaj & ~zzafy.zzacu);
        zzafy.zzadf = (zzafy.zzacu ^ zzafy.zzadf);
        zzafy.zzabc = (zzafy.zzaaj & zzafy.zzacu);
        zzafy.zzabc = (zzafy.zzzc ^ zzafy.zzabc);
        zzafy.zzads = (zzafy.zzacu ^ zzafy.zzads);
        zzafy.zzael = (zzafy.zzacu ^ zzafy.zzaaj);
        zzafy.zzabu = (zzafy.zzaaj & zzafy.zzyp);
        zzafy.zzabu = (zzafy.zzaao ^ zzafy.zzabu);
        // zzabt is zzaao XOR zzyp for zzaab, zzaby and zzafh, then is replaced by zzzf AND NOT
        // zzyp, which is read in the zzzn block. zzabb is zzyp XOR zzabq.
        zzafy.zzabt = (zzafy.zzaao ^ zzafy.zzyp);
        zzafy.zzaab = (zzafy.zzaaj & zzafy.zzabt);
        zzafy.zzaab = (zzafy.zzaao ^ zzafy.zzaab);
        zzafy.zzaby = (zzafy.zzabt ^ zzafy.zzaaj);
        zzafy.zzafh = (zzafy.zzabt ^ zzafy.zzafh);
        zzafy.zzabt = (zzafy.zzzf & ~zzafy.zzyp);
        zzafy.zzaeb = (zzafy.zzabt ^ zzafy.zzaeb);
        zzafy.zzabb = (zzafy.zzyp ^ zzafy.zzabq);
        // Per bit zzacf is now zzabz AND NOT zzadm. For zzabz=1, zzadm=0 it is 1, so zzzu OR zzacf
        // is 1 on that bit.
        zzafy.zzacf = (zzafy.zzacf & ~zzafy.zzadm);
        zzafy.zzzu = (zzafy.zzzu | zzafy.zzacf);
        zzafy.zzzu = (zzafy.zzadn ^ zzafy.zzzu);
        zzafy.zzzu = (zzafy.zzzu & ~zzafy.zzafp);
        zzafy.zzadn = (zzafy.zzaco & ~zzafy.zzadm);
        zzafy.zzadn = (zzafy.zzadm ^ zzafy.zzadn);
        zzafy.zzaeh = (zzafy.zzadn ^ zzafy.zzaeh);
        zzafy.zzzu = (zzafy.zzaeh ^ zzafy.zzzu);
        zzafy.zzzu = (zzafy.zzzu & ~zzafy.zzadu);
        zzafy.zzzu = (zzafy.zzaem ^ zzafy.zzzu);
        // zzacv accumulates zzzu. zzzu, zzadn, zzacp and the first step of zzzt are the same
        // value, zzabv AND NOT zzacv, and zzaeh and zzacy are both zzacv OR zzabv.
        zzafy.zzacv = (zzafy.zzzu ^ zzafy.zzacv);
        zzafy.zzzu = (zzafy.zzabv & ~zzafy.zzacv);
        zzafy.zzaem = (zzafy.zzabv ^ zzafy.zzacv);
        zzafy.zzaeh = (zzafy.zzacv | zzafy.zzabv);
        zzafy.zzadn = (zzafy.zzabv & ~zzafy.zzacv);
        zzafy.zzacy = (zzafy.zzacv | zzafy.zzabv);
        zzafy.zzacp = (zzafy.zzabv & ~zzafy.zzacv);
        zzafy.zzzt = (zzafy.zzabv & ~zzafy.zzacv);
        // zzzt becomes (zzabv AND NOT zzacv) XOR zzabv, which per bit is zzabv AND zzacv, then is
        // ANDed with zzacs and used as a mask on zzado.
        zzafy.zzzt = (zzafy.zzabv ^ zzafy.zzzt);
        zzafy.zzzt = (zzafy.zzzt & zzafy.zzacs);
        zzafy.zzzt = (zzafy.zzado & ~zzafy.zzzt);
        // The incoming zzabk is used only as a mask under zzadm; the result, through zzabf, is
        // accumulated into zzzn.
        zzafy.zzabk = (zzafy.zzadm & ~zzafy.zzabk);
        zzafy.zzabk = (zzafy.zzzl ^ zzafy.zzabk);
        zzafy.zzabf = (zzafy.zzabk ^ zzafy.zzabf);
        zzafy.zzabf = (zzafy.zzabf | zzafy.zzzw);
        zzafy.zzabf = (zzafy.zzaek ^ zzafy.zzabf);
        zzafy.zzzn = (zzafy.zzabf ^ zzafy.zzzn);
        // The zzyr/zzzv terms made after zzzv changed are combined here with the new zzzn, each
        // gated by zzaad and zzaal.
        zzafy.zzabf = (zzafy.zzabd & ~zzafy.zzzn);
        zzafy.zzabf = (zzafy.zzzv ^ zzafy.zzabf);
        zzafy.zzabf = (zzafy.zzaad | zzafy.zzabf);
        zzafy.zzaek = (zzafy.zzafa & ~zzafy.zzzn);
        zzafy.zzaek = (zzafy.zzafa ^ zzafy.zzaek);
        zzafy.zzabk = (zzafy.zzaek & ~zzafy.zzaad);
        zzafy.zzafk = (zzafy.zzafk & zzafy.zzzn);
        zzafy.zzafk = (zzafy.zzace ^ zzafy.zzafk);
        zzafy.zzafk = (zzafy.zzzv & zzafy.zzafk);
        // zzzl's incoming value is replaced: zzzl becomes (zzzn OR zzabd) XOR zzyr, then zzaad AND
        // NOT that.
        zzafy.zzzl = (zzafy.zzzn | zzafy.zzabd);
        zzafy.zzzl = (zzafy.zzyr ^ zzafy.zzzl);
        zzafy.zzzl = (zzafy.zzaad & ~zzafy.zzzl);
        zzafy.zzadk = (zzafy.zzzn & ~zzafy.zzadk);
        zzafy.zzadk = (zzafy.zzadr ^ zzafy.zzadk);
        zzafy.zzadr = (zzafy.zzach & ~zzafy.zzzn);
        zzafy.zzaef = (zzafy.zzzn | zzafy.zzzv);
        zzafy.zzaef = (zzafy.zzzv ^ zzafy.zzaef);
        zzafy.zzabk = (zzafy.zzaef ^ zzafy.zzabk);
        zzafy.zzaec = (zzafy.zzaef ^ zzafy.zzaec);
        zzafy.zzaec = (zzafy.zzaal & ~zzafy.zzaec);
        zzafy.zzaec = (zzafy.zzabk ^ zzafy.zzaec);
        zzafy.zzaef = (zzafy.zzaef & ~zzafy.zzaad);
        zzafy.zzabk = (zzafy.zzzn | zzafy.zzyr);
        zzafy.zzacq = (zzafy.zzaad & ~zzafy.zzabk);
        zzafy.zzacq = (zzafy.zzach ^ zzafy.zzacq);
        zzafy.zzacq = (zzafy.zzaal & zzafy.zzacq);
        zzafy.zzyx = (zzafy.zzaad & ~zzafy.zzabk);
        zzafy.zzyx = (zzafy.zzadr ^ zzafy.zzyx);
        zzafy.zzacq = (zzafy.zzyx ^ zzafy.zzacq);
        zzafy.zzabk = (zzafy.zzaad & ~zzafy.zzabk);
        zzafy.zzabk = (zzafy.zzzv ^ zzafy.zzabk);
        zzafy.zzabk = (zzafy.zzaal & ~zzafy.zzabk);
        // zzaba is rebuilt from zzzn OR zzaba, XOR zzabd; zzadh, still the zzaad-masked value,
        // absorbs it, and both meet zzabk.
        zzafy.zzaba = (zzafy.zzzn | zzafy.zzaba);
        zzafy.zzaba = (zzafy.zzabd ^ zzafy.zzaba);
        zzafy.zzadh = (zzafy.zzaba ^ zzafy.zzadh);
        zzafy.zzabk = (zzafy.zzadh ^ zzafy.zzabk);
        // zzadh is reused as zzafd XOR zzzn and then feeds zzaef, zzaca and zzack.
        zzafy.zzadh = (zzafy.zzafd ^ zzafy.zzzn);
        zzafy.zzaef = (zzafy.zzadh ^ zzafy.zzaef);
        zzafy.zzafm = (zzafy.zzafm & ~zzafy.zzzn);
        zzafy.zzafm = (zzafy.zzace ^ zzafy.zzafm);
        zzafy.zzafm = (zzafy.zzzv & ~zzafy.zzafm);
        zzafy.zzace = (zzafy.zzaca & ~zzafy.zzzn);
        zzafy.zzace = (zzafy.zzafa ^ zzafy.zzace);
        zzafy.zzaci = (zzafy.zzace ^ zzafy.zzaci);
        zzafy.zzaci = (zzafy.zzaal & zzafy.zzaci);
        zzafy.zzabf = (zzafy.zzace ^ zzafy.zzabf);
        zzafy.zzaca = (zzafy.zzaca & ~zzafy.zzzn);
        zzafy.zzaca = (zzafy.zzaad & ~zzafy.zzaca);
        zzafy.zzaca = (zzafy.zzadh ^ zzafy.zzaca);
        zzafy.zzacr = (zzafy.zzzn & zzafy.zzacr);
        zzafy.zzacr = (zzafy.zzabb ^ zzafy.zzacr);
        // zzabb, zzyp XOR zzabq, has just been read for zzacr; it is then reused as zzaad OR zzzn
        // and XORed into zzaci.
        zzafy.zzabb = (zzafy.zzaad | zzafy.zzzn);
        zzafy.zzaci = (zzafy.zzabb ^ zzafy.zzaci);
        zzafy.zzaap = (zzafy.zzzn | zzafy.zzaap);
        zzafy.zzaap = (zzafy.zzabt ^ zzafy.zzaap);
        zzafy.zzaap = (zzafy.zzzv & zzafy.zzaap);
        zzafy.zzaap = (zzafy.zzacr ^ zzafy.zzaap);
        zzafy.zzabt = (zzafy.zzzn & zzafy.zzabt);
        zzafy.zzabt = (zzafy.zzabe ^ zzafy.zzabt);
        zzafy.zzabt = (zzafy.zzzv & ~zzafy.zzabt);
        zzafy.zzabt = (zzafy.zzadk ^ zzafy.zzabt);
        zzafy.zzadk = (zzafy.zzafa & ~zzafy.zzzn);
        zzafy.zzadk = (zzafy.zzafd ^ zzafy.zzadk);
        zzafy.zzadk = (zzafy.zzadk & ~zzafy.zzaad);
        zzafy.zzadk = (zzafy.zzaek ^ zzafy.zzadk);
        zzafy.zzadk = (zzafy.zzaal & ~zzafy.zzadk);
        zzafy.zzaeb = (zzafy.zzzn & zzafy.zzaeb);
        zzafy.zzaeb = (zzafy.zzaei ^ zzafy.zzaeb);
        zzafy.zzafm = (zzafy.zzaeb ^ zzafy.zzafm);
        zzafy.zzack = (zzafy.zzzn & ~zzafy.zzack);
        zzafy.zzack = (zzafy.zzadt ^ zzafy.zzack);
        zzafy.zzafk = (zzafy.zzack ^ zzafy.zzafk);
        zzafy.zzack = (zzafy.zzabd & ~zzafy.zzzn);
        zzafy.zzack = (zzafy.zzach ^ zzafy.zzack);
        zzafy.zzack = (zzafy.zzack & ~zzafy.zzaad);
        zzafy.zzack = (zzafy.zzadh ^ zzafy.zzack);
        zzafy.zzadk = (zzafy.zzack ^ zzafy.zzadk);
        zzafy.zzafd = (zzafy.zzzn | zzafy.zzafd);
        zzafy.zzafd = (zzafy.zzabd ^ zzafy.zzafd);
        zzafy.zzzl = (zzafy.zzafd ^ zzafy.zzzl);
        zzafy.zzzl = (zzafy.zzaal & ~zzafy.zzzl);
        zzafy.zzzl = (zzafy.zzaef ^ zzafy.zzzl);
        zzafy.zzaef = (zzafy.zzyr & ~zzafy.zzzn);
        zzafy.zzaef = (zzafy.zzyr ^ zzafy.zzaef);
        zzafy.zzaef = (zzafy.zzaef & ~zzafy.zzaad);
        zzafy.zzaef = (zzafy.zzzn ^ zzafy.zzaef);
        zzafy.zzaef = (zzafy.zzaal & zzafy.zzaef);
        zzafy.zzaef = (zzafy.zzabf ^ zzafy.zzaef);
        // zzafa, still zzyr AND NOT zzzv, is narrowed by zzzn and zzaad, gated by zzaal and XORed
        // with zzaca.
        zzafy.zzafa = (zzafy.zzafa & ~zzafy.zzzn);
        zzafy.zzafa = (zzafy.zzafa & zzafy.zzaad);
        zzafy.zzafa = (zzafy.zzaal & ~zzafy.zzafa);
        zzafy.zzafa = (zzafy.zzaca ^ zzafy.zzafa);
        // zzaca is reused as zzabz AND NOT zzadm, ANDed with zzaco, and the final terms, gated by
        // zzafp and zzadu, are accumulated into zzzh.
        zzafy.zzaca = (zzafy.zzabz & ~zzafy.zzadm);
        zzafy.zzaca = (zzafy.zzaco & zzafy.zzaca);
        zzafy.zzafn = (zzafy.zzaca ^ zzafy.zzafn);
        zzafy.zzafn = (zzafy.zzafp | zzafy.zzafn);
        zzafy.zzafn = (zzafy.zzacf ^ zzafy.zzafn);
        zzafy.zzafn = (zzafy.zzafn & ~zzafy.zzadu);
        zzafy.zzabg = (zzafy.zzaca ^ zzafy.zzabg);
        zzafy.zzabg = (zzafy.zzafp | zzafy.zzabg);
        zzafy.zzabg = (zzafy.zzabr ^ zzafy.zzabg);
        zzafy.zzafn = (zzafy.zzabg ^ zzafy.zzafn);
        zzafy.zzzh = (zzafy.zzafn ^ zzafy.zzzh);
        // zzabx, unchanged since it was set to zzaei XOR zzyp, is replaced by zzzr AND NOT that
        // value, so the next call sees this new zzabx.
        zzafy.zzabx = (zzafy.zzzr & ~zzafy.zzabx);
    }
}
