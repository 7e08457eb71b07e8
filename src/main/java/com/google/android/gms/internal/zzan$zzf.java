/*
 * Applies one fixed, branch-free run of AND, OR, XOR and NOT operations to the numeric fields of a
 * zzan object, overwriting many of them in place. The constructor stores that object in zzafy, and
 * zzc, which overrides a zzan$zza method, then reads and writes its fields on every step, so its
 * only effect is the changed state of that object. Some fields are read but never assigned here
 * and act as inputs. Others get a new value XORed into their old contents and so carry state from
 * call to call. The rest are reused as scratch slots, so the exact order of the steps defines the
 * result.
 */
package com.google.android.gms.internal;

/**
 * Holds nothing but the zzan reference, so two instances built on the same zzan act on one shared
 * set of fields, and every effect of zzc is seen by anything else holding that zzan.
 */
final class zzan$zzf implements zzan$zza {
    /**
     * Set once in the constructor and final, so a given zzan$zzf always works on the same zzan.
     * Each step in zzc goes through this reference rather than through local copies, which is why
     * a value written by one step is exactly what the next step reads.
     */
    final zzan zzafy;

    zzan$zzf(zzan outer) {
        // No null check is made here; a null argument is accepted and only fails, with a
        // NullPointerException, at the first field access in zzc.
        this.zzafy = outer;
    }

    // Mixes the outer object's state fields with bitwise operations; the arrays are not read.
    @Override
    public final void zzc(byte[] input, byte[] output) {
        // zzc has no branches or loops, so every call runs the same operations in the same order;
        // only the field values on entry, including those left by an earlier call, change the
        // outcome. It takes no lock, so it assumes nothing else writes these zzan fields while it
        // runs. This first pair folds zzada and then zzzj into zzaeo, and the next step folds that
        // into zzaec. zzaeo is overwritten soon after, so this value survives only inside zzaec.
        this.zzafy.zzaeo = this.zzafy.zzada ^ this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzaeo ^ this.zzafy.zzzj;
        this.zzafy.zzaec = this.zzafy.zzaeo ^ this.zzafy.zzaec;
        // zzadb is masked by zzzj and combined with the current zzaee. The next step replaces
        // zzaee with zzyl ^ zzaan, so this step must stay before it; moved after it, zzadb would
        // take the new zzaee. zzzj and zzyl are read but never assigned anywhere in zzc.
        this.zzafy.zzadb = this.zzafy.zzzj & this.zzafy.zzadb;
        this.zzafy.zzadb = this.zzafy.zzaee ^ this.zzafy.zzadb;
        this.zzafy.zzaee = this.zzafy.zzyl ^ this.zzafy.zzaan;
        // zzaeo is reset to zzaee ^ zzzx, using the freshly computed zzaee and dropping the value
        // built at the start. The new value feeds zzadp and zzaei before zzaeo is rebuilt from
        // zzys and zzzq.
        this.zzafy.zzaeo = this.zzafy.zzaee ^ this.zzafy.zzzx;
        // OR with zzaee followed by XOR with zzaee clears exactly the zzaee bits, so zzada ends as
        // zzzx AND NOT zzaee. Example: zzzx = 0b1010 and zzaee = 0b0110 give 0b1110 after the OR
        // and 0b1000 after the XOR, which matches 0b1010 & 0b1001.
        this.zzafy.zzada = this.zzafy.zzzx | this.zzafy.zzaee;
        this.zzafy.zzada = this.zzafy.zzaee ^ this.zzafy.zzada;
        // zzabf absorbs the result and is read again when the zzada chain below ends. zzabf is
        // then recomputed from zzyl and zzzb, so this folded value survives only through that
        // zzada, which is later folded into zzads.
        this.zzafy.zzabf = this.zzafy.zzada ^ this.zzafy.zzabf;
        this.zzafy.zzada = this.zzafy.zzzx | this.zzafy.zzaee;
        // In Java, -1 has every bit set in two's complement, so v ^ -1 flips every bit of v, the
        // same as ~v, and a & (b ^ -1) keeps the bits of a where b is 0. Example: 12 & (10 ^ -1)
        // is 0b1100 & 0b0101 = 0b0100 = 4. The idiom stands for AND NOT throughout the method.
        this.zzafy.zzada = this.zzafy.zzada & (this.zzafy.zzaav ^ -1);
        this.zzafy.zzada = this.zzafy.zzaej ^ this.zzafy.zzada;
        // zzadz absorbs zzaej ^ ((zzzx | zzaee) & ~zzaav). zzaej is read here before it is rebuilt
        // from zzyq and zzadv, so this step sees its entry value.
        this.zzafy.zzadz = this.zzafy.zzada ^ this.zzafy.zzadz;
        // Builds a fresh zzada from zzyl, zzzx, zzaan, zzaav, zzads and zzaaf, then adds the zzabf
        // folded above. zzads, zzaaf and zzaav are all read at their entry values and each is
        // rewritten later, so moving this chain down would change its inputs.
        this.zzafy.zzada = this.zzafy.zzyl & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzada = this.zzafy.zzaan ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzaav | this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzads ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzaaf | this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzabf ^ this.zzafy.zzada;
        // zzabf is reused as scratch: zzyl ^ zzzb masked by zzzj, XORed with the entry zzaeb,
        // cleared where zzaav is set, then combined with the zzadb formed at the start. zzzb is
        // read at its entry value; it is updated only much later.
        this.zzafy.zzabf = this.zzafy.zzyl ^ this.zzafy.zzzb;
        this.zzafy.zzabf = this.zzafy.zzabf & this.zzafy.zzzj;
        this.zzafy.zzabf = this.zzafy.zzaeb ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzaav & (this.zzafy.zzabf ^ -1);
        this.zzafy.zzabf = this.zzafy.zzadb ^ this.zzafy.zzabf;
        // The zzabf result is folded into zzacf and then into zzzk. This is the only assignment to
        // zzzk in zzc, so every later step that masks with zzzk uses this value.
        this.zzafy.zzacf = this.zzafy.zzabf ^ this.zzafy.zzacf;
        this.zzafy.zzzk = this.zzafy.zzacf ^ this.zzafy.zzzk;
        // zzaaa, never assigned in zzc, splits the new zzzk: zzacf keeps the zzzk bits outside
        // zzaaa and zzabf the union. Example: zzzk = 0b0110 and zzaaa = 0b0011 give zzacf = 0b0100
        // and zzabf = 0b0111. Both are held until the zzyo stage absorbs them.
        this.zzafy.zzacf = this.zzafy.zzzk & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzabf = this.zzafy.zzaaa | this.zzafy.zzzk;
        // zzaeb becomes the shared bits of the entry zzaan and zzyl. It seeds zzads, zzadp, zzabx
        // and later a new zzaeb, so it must be set before those chains. zzads also picks up the
        // entry zzadv and is cleared where zzaaf is set.
        this.zzafy.zzaeb = this.zzafy.zzaan & this.zzafy.zzyl;
        this.zzafy.zzads = this.zzafy.zzaeb & this.zzafy.zzaav;
        this.zzafy.zzads = this.zzafy.zzadv ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzads & (this.zzafy.zzaaf ^ -1);
        this.zzafy.zzadp = this.zzafy.zzaeb ^ this.zzafy.zzadp;
        this.zzafy.zzabc = this.zzafy.zzadp ^ this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzaaf | this.zzafy.zzabc;
        // zzadp is rebuilt from zzaeb without zzzx, the new zzaee, zzaav and the zzaeo set above.
        // It then feeds zzabr, whose chain, read with the entry zzzp and zzabe, gives the first
        // update of zzaaq.
        this.zzafy.zzadp = this.zzafy.zzaeb & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzadp = this.zzafy.zzaee ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzaav | this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzaeo ^ this.zzafy.zzadp;
        this.zzafy.zzabr = this.zzafy.zzadp ^ this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzabr | this.zzafy.zzzp;
        this.zzafy.zzabr = this.zzafy.zzabe ^ this.zzafy.zzabr;
        this.zzafy.zzaaq = this.zzafy.zzabr ^ this.zzafy.zzaaq;
        this.zzafy.zzabr = this.zzafy.zzaaa & (this.zzafy.zzaaq ^ -1);
        this.zzafy.zzabe = this.zzafy.zzzk & (this.zzafy.zzaaq ^ -1);
        // zzadp becomes zzabx ^ (zzzx | zzaeb), reading zzabx just before the next step overwrites
        // it. zzadp is then held until it is merged with zzaeb on the way to the zzys update.
        this.zzafy.zzadp = this.zzafy.zzzx | this.zzafy.zzaeb;
        this.zzafy.zzadp = this.zzafy.zzabx ^ this.zzafy.zzadp;
        // AND NOT followed by XOR with the same value keeps only the shared bits, so zzabx ends as
        // zzaeb & zzzx. Example: zzaeb = 0b1100 and zzzx = 0b1010 give 0b0100, and 0b1100 ^ 0b0100
        // = 0b1000 = 0b1100 & 0b1010.
        this.zzafy.zzabx = this.zzafy.zzaeb & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabx = this.zzafy.zzaeb ^ this.zzafy.zzabx;
        // zzaee is rebuilt from zzabx, zzaav and the entry zzabv, then merged into zzads along
        // with zzzp and zzada, and the total updates zzaas. The many steps right after this read
        // zzaas, so all of them see the new value.
        this.zzafy.zzaee = this.zzafy.zzabx & (this.zzafy.zzaav ^ -1);
        this.zzafy.zzaee = this.zzafy.zzabv ^ this.zzafy.zzaee;
        this.zzafy.zzads = this.zzafy.zzaee ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzads | this.zzafy.zzzp;
        this.zzafy.zzads = this.zzafy.zzada ^ this.zzafy.zzads;
        this.zzafy.zzaas = this.zzafy.zzads ^ this.zzafy.zzaas;
        // From here the new zzaas is mixed with zzyq, zzyy and zzzw into many scratch masks. zzyy
        // and zzzw are never assigned in zzc, and zzyq is updated only near the end, so every read
        // of it here uses its entry value.
        this.zzafy.zzads = this.zzafy.zzyq & this.zzafy.zzaas;
        this.zzafy.zzada = this.zzafy.zzyq & (this.zzafy.zzaas ^ -1);
        this.zzafy.zzada = this.zzafy.zzada & this.zzafy.zzyy;
        this.zzafy.zzada = this.zzafy.zzaas ^ this.zzafy.zzada;
        this.zzafy.zzacr = this.zzafy.zzaas ^ this.zzafy.zzacr;
        // zzabv and the intermediate zzaee both hold zzyq & zzaas & ~zzzw, and XOR with zzaas then
        // leaves zzaee as zzaas without those bits. Example: zzaas = 0b1111, zzzw = 0b0011 and
        // zzyq = 0b0101 give 0b1100, then 0b0100, and finally 0b1011.
        this.zzafy.zzaee = this.zzafy.zzaas & (this.zzafy.zzzw ^ -1);
        this.zzafy.zzabv = this.zzafy.zzyq & this.zzafy.zzaee;
        this.zzafy.zzaee = this.zzafy.zzyq & this.zzafy.zzaee;
        this.zzafy.zzaee = this.zzafy.zzaas ^ this.zzafy.zzaee;
        this.zzafy.zzaep = this.zzafy.zzaee ^ this.zzafy.zzaep;
        this.zzafy.zzaee = this.zzafy.zzaee & (this.zzafy.zzyy ^ -1);
        this.zzafy.zzaee = this.zzafy.zzaas ^ this.zzafy.zzaee;
        // zzadv starts as the zzzw bits outside zzaas. A copy reduced to zzadv & ~zzyq & ~zzyy
        // goes to zzaej, and zzadv itself becomes zzacr ^ (zzyy & ~(zzyq & zzadv)), where zzacr
        // still holds zzaas XORed with its entry value.
        this.zzafy.zzadv = this.zzafy.zzzw & (this.zzafy.zzaas ^ -1);
        this.zzafy.zzaej = this.zzafy.zzyq & this.zzafy.zzadv;
        this.zzafy.zzaej = this.zzafy.zzadv ^ this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzaej & (this.zzafy.zzyy ^ -1);
        this.zzafy.zzadv = this.zzafy.zzyq & this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzyy & (this.zzafy.zzadv ^ -1);
        this.zzafy.zzadv = this.zzafy.zzacr ^ this.zzafy.zzadv;
        // zzacr is reused for zzzw | zzaas. From it come zzacm (the zzyq bits outside that union),
        // a zzyy-masked zzads, and zzadm. All three must read zzacr before it is reset to zzzw &
        // zzaas.
        this.zzafy.zzacr = this.zzafy.zzzw | this.zzafy.zzaas;
        this.zzafy.zzacm = this.zzafy.zzyq & (this.zzafy.zzacr ^ -1);
        this.zzafy.zzads = this.zzafy.zzacr ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzyy & (this.zzafy.zzads ^ -1);
        this.zzafy.zzadm = this.zzafy.zzacr & (this.zzafy.zzaas ^ -1);
        this.zzafy.zzadm = this.zzafy.zzyq & (this.zzafy.zzadm ^ -1);
        this.zzafy.zzadm = this.zzafy.zzacr ^ this.zzafy.zzadm;
        // zzacr becomes zzzw & zzaas and zzaco becomes zzaas & ~zzzw. zzacq and zzaby each fold in
        // zzaen before zzaen is replaced with zzzw ^ zzaas, so both take the entry zzaen; moving
        // that replacement up would change them.
        this.zzafy.zzacr = this.zzafy.zzzw & this.zzafy.zzaas;
        this.zzafy.zzacd = this.zzafy.zzacr ^ this.zzafy.zzyq;
        this.zzafy.zzacd = this.zzafy.zzyy | this.zzafy.zzacd;
        this.zzafy.zzaco = this.zzafy.zzaas & (this.zzafy.zzacr ^ -1);
        this.zzafy.zzacq = this.zzafy.zzyq & (this.zzafy.zzaco ^ -1);
        this.zzafy.zzaay = this.zzafy.zzacq & this.zzafy.zzyy;
        this.zzafy.zzacq = this.zzafy.zzyy | this.zzafy.zzacq;
        this.zzafy.zzacq = this.zzafy.zzaen ^ this.zzafy.zzacq;
        this.zzafy.zzaco = this.zzafy.zzyq & (this.zzafy.zzaco ^ -1);
        this.zzafy.zzaco = this.zzafy.zzacr ^ this.zzafy.zzaco;
        this.zzafy.zzacd = this.zzafy.zzaco ^ this.zzafy.zzacd;
        this.zzafy.zzaby = this.zzafy.zzacr ^ this.zzafy.zzaby;
        this.zzafy.zzaby = this.zzafy.zzyy & this.zzafy.zzaby;
        this.zzafy.zzaby = this.zzafy.zzaen ^ this.zzafy.zzaby;
        // zzaen, now zzzw ^ zzaas, shapes zzadq, which is folded into zzads; after a further XOR
        // with zzyq it is folded into zzaay.
        this.zzafy.zzaen = this.zzafy.zzzw ^ this.zzafy.zzaas;
        this.zzafy.zzadq = this.zzafy.zzyq & (this.zzafy.zzaen ^ -1);
        this.zzafy.zzadq = this.zzafy.zzacr ^ this.zzafy.zzadq;
        this.zzafy.zzads = this.zzafy.zzadq ^ this.zzafy.zzads;
        this.zzafy.zzaen = this.zzafy.zzaen ^ this.zzafy.zzyq;
        this.zzafy.zzaay = this.zzafy.zzaen ^ this.zzafy.zzaay;
        // zzael is built from zzabx (zzaeb & zzzx), zzaaf, the entry zzacp and zzzp, then combined
        // with the zzadz formed near the start and folded into zzyu. This is the only assignment
        // to zzyu in zzc.
        this.zzafy.zzael = this.zzafy.zzabx ^ this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzaaf | this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzacp ^ this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzael & (this.zzafy.zzzp ^ -1);
        this.zzafy.zzael = this.zzafy.zzadz ^ this.zzafy.zzael;
        this.zzafy.zzyu = this.zzafy.zzael ^ this.zzafy.zzyu;
        // zzaeb is narrowed to the zzaan bits outside it, widened by zzzx and combined with the
        // entry zzaei. Two branches follow: zzaei goes into zzaaw, and zzaeb with zzadp goes into
        // zzabc. Both meet in the update of zzys, which many later masks read.
        this.zzafy.zzaeb = this.zzafy.zzaan & (this.zzafy.zzaeb ^ -1);
        this.zzafy.zzaeb = this.zzafy.zzzx | this.zzafy.zzaeb;
        this.zzafy.zzaeb = this.zzafy.zzaei ^ this.zzafy.zzaeb;
        this.zzafy.zzaei = this.zzafy.zzaav & (this.zzafy.zzaeb ^ -1);
        this.zzafy.zzaei = this.zzafy.zzaeo ^ this.zzafy.zzaei;
        this.zzafy.zzaaw = this.zzafy.zzaei ^ this.zzafy.zzaaw;
        this.zzafy.zzaeb = this.zzafy.zzaeb & (this.zzafy.zzaav ^ -1);
        this.zzafy.zzaeb = this.zzafy.zzadp ^ this.zzafy.zzaeb;
        this.zzafy.zzabc = this.zzafy.zzaeb ^ this.zzafy.zzabc;
        this.zzafy.zzabc = this.zzafy.zzabc & (this.zzafy.zzzp ^ -1);
        this.zzafy.zzabc = this.zzafy.zzaaw ^ this.zzafy.zzabc;
        this.zzafy.zzys = this.zzafy.zzabc ^ this.zzafy.zzys;
        // zzzq splits the new zzys, and several slots get equal values: zzaaw, zzaei and zzael
        // hold zzys & zzzq; zzabc and zzadz hold zzys & ~zzzq; zzaeb and zzadp hold zzaaw & ~zzzi.
        // Each copy is later combined with different values, so they diverge.
        this.zzafy.zzabc = this.zzafy.zzys & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzaaw = this.zzafy.zzys & this.zzafy.zzzq;
        this.zzafy.zzaeb = this.zzafy.zzaaw & (this.zzafy.zzzi ^ -1);
        this.zzafy.zzadp = this.zzafy.zzaaw & (this.zzafy.zzzi ^ -1);
        this.zzafy.zzaei = this.zzafy.zzys & this.zzafy.zzzq;
        // XOR with zzzq of a value that shares no bits with zzzq acts as OR, so zzaeo ends as zzys
        // | zzzq. Example: zzys = 0b1100 and zzzq = 0b1010 give 0b0100, then 0b1110.
        this.zzafy.zzaeo = this.zzafy.zzys & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzaeo = this.zzafy.zzzq ^ this.zzafy.zzaeo;
        this.zzafy.zzael = this.zzafy.zzys & this.zzafy.zzzq;
        this.zzafy.zzadz = this.zzafy.zzys & (this.zzafy.zzzq ^ -1);
        // zzacp takes the entry zzyt outside zzyl; zzyt itself is updated only later. Through
        // zzadg, zzadb and zzaef it reaches zzzo, and zzacp is also read into the zzaaz chain that
        // leads to zzzy.
        this.zzafy.zzacp = this.zzafy.zzyt & (this.zzafy.zzyl ^ -1);
        this.zzafy.zzadg = this.zzafy.zzacp ^ this.zzafy.zzadg;
        this.zzafy.zzadg = this.zzafy.zzadg & (this.zzafy.zzaav ^ -1);
        this.zzafy.zzadg = this.zzafy.zzadb ^ this.zzafy.zzadg;
        this.zzafy.zzaef = this.zzafy.zzadg ^ this.zzafy.zzaef;
        this.zzafy.zzzo = this.zzafy.zzaef ^ this.zzafy.zzzo;
        // The new zzzo is ORed into zzabv, zzadm and zzaej, and each is paired with a saved value
        // (zzada, zzaco, zzacd). All three are combined again once zzzg is known.
        this.zzafy.zzabv = this.zzafy.zzzo | this.zzafy.zzabv;
        this.zzafy.zzabv = this.zzafy.zzada ^ this.zzafy.zzabv;
        this.zzafy.zzadm = this.zzafy.zzzo | this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzaco ^ this.zzafy.zzadm;
        this.zzafy.zzaej = this.zzafy.zzzo | this.zzafy.zzaej;
        this.zzafy.zzaej = this.zzafy.zzacd ^ this.zzafy.zzaej;
        this.zzafy.zzadx = this.zzafy.zzzo ^ this.zzafy.zzadx;
        // With zzacd = zzyk | zzzo, zzaco = zzacd & ~zzzo reduces to zzyk & ~zzzo. Example: zzyk =
        // 0b0110 and zzzo = 0b0011 give zzacd = 0b0111 and zzaco = 0b0100. zzyk and zzaam, never
        // assigned in zzc, are mixed with zzzo in the steps that follow.
        this.zzafy.zzacd = this.zzafy.zzyk | this.zzafy.zzzo;
        this.zzafy.zzaco = this.zzafy.zzacd & (this.zzafy.zzzo ^ -1);
        this.zzafy.zzada = this.zzafy.zzaam & (this.zzafy.zzaco ^ -1);
        this.zzafy.zzada = this.zzafy.zzyk ^ this.zzafy.zzada;
        // zzacd ^ (zzaam & ~zzacd) equals zzacd | zzaam because the two parts share no bits; zzadg
        // keeps the zzaam & ~zzacd part alone.
        this.zzafy.zzaef = this.zzafy.zzaam & (this.zzafy.zzacd ^ -1);
        this.zzafy.zzaef = this.zzafy.zzacd ^ this.zzafy.zzaef;
        this.zzafy.zzadg = this.zzafy.zzaam & (this.zzafy.zzacd ^ -1);
        this.zzafy.zzadb = this.zzafy.zzyk & this.zzafy.zzzo;
        this.zzafy.zzabx = this.zzafy.zzaam & this.zzafy.zzadb;
        this.zzafy.zzabx = this.zzafy.zzyk ^ this.zzafy.zzabx;
        this.zzafy.zzaen = this.zzafy.zzaam & this.zzafy.zzadb;
        this.zzafy.zzadq = this.zzafy.zzaam & this.zzafy.zzadb;
        this.zzafy.zzadq = this.zzafy.zzzo ^ this.zzafy.zzadq;
        this.zzafy.zzabn = this.zzafy.zzyk & (this.zzafy.zzzo ^ -1);
        this.zzafy.zzadg = this.zzafy.zzabn ^ this.zzafy.zzadg;
        // zzacz, zzabt, zzacc and zzaer all start from zzaam & zzabn, where zzabn is zzyk & ~zzzo.
        // zzabn takes that product itself only after zzadg and zzabj have read its unmasked value;
        // moving that step up would change those two.
        this.zzafy.zzacz = this.zzafy.zzaam & this.zzafy.zzabn;
        this.zzafy.zzabj = this.zzafy.zzabn ^ this.zzafy.zzaam;
        this.zzafy.zzabt = this.zzafy.zzaam & this.zzafy.zzabn;
        this.zzafy.zzabt = this.zzafy.zzzo ^ this.zzafy.zzabt;
        this.zzafy.zzacc = this.zzafy.zzaam & this.zzafy.zzabn;
        this.zzafy.zzaer = this.zzafy.zzaam & this.zzafy.zzabn;
        this.zzafy.zzaer = this.zzafy.zzadb ^ this.zzafy.zzaer;
        this.zzafy.zzabn = this.zzafy.zzaam & this.zzafy.zzabn;
        // zzacr (zzzw & zzaas) is cleared where zzzo is set and XORed with the zzacm saved
        // earlier. zzacm is then free and is reused for zzadb ^ (zzaam & zzzo).
        this.zzafy.zzacr = this.zzafy.zzacr & (this.zzafy.zzzo ^ -1);
        this.zzafy.zzacr = this.zzafy.zzacm ^ this.zzafy.zzacr;
        this.zzafy.zzacm = this.zzafy.zzaam & this.zzafy.zzzo;
        this.zzafy.zzacm = this.zzafy.zzadb ^ this.zzafy.zzacm;
        this.zzafy.zzaes = this.zzafy.zzzo & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzacz = this.zzafy.zzaes ^ this.zzafy.zzacz;
        this.zzafy.zzaes = this.zzafy.zzaam & this.zzafy.zzaes;
        // zzads, zzaep, zzacq and zzaee each handle their zzzo bits and pick up a saved value
        // (zzadv, zzaby, zzaay, zzabp). zzadv is read here just before it is reused for zzyk ^
        // (zzaam & zzzo).
        this.zzafy.zzads = this.zzafy.zzzo | this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzadv ^ this.zzafy.zzads;
        this.zzafy.zzadv = this.zzafy.zzaam & this.zzafy.zzzo;
        this.zzafy.zzadv = this.zzafy.zzyk ^ this.zzafy.zzadv;
        this.zzafy.zzaep = this.zzafy.zzaep & (this.zzafy.zzzo ^ -1);
        this.zzafy.zzaep = this.zzafy.zzaby ^ this.zzafy.zzaep;
        this.zzafy.zzacq = this.zzafy.zzacq & (this.zzafy.zzzo ^ -1);
        this.zzafy.zzacq = this.zzafy.zzaay ^ this.zzafy.zzacq;
        // zzaay switches to zzyk ^ zzzo, and zzaby, zzaes and zzacc absorb it. zzaay is then
        // narrowed by zzaam and XORed with zzyk, so the three copies must be taken first.
        this.zzafy.zzaay = this.zzafy.zzyk ^ this.zzafy.zzzo;
        this.zzafy.zzaby = this.zzafy.zzaam & (this.zzafy.zzaay ^ -1);
        this.zzafy.zzaes = this.zzafy.zzaay ^ this.zzafy.zzaes;
        this.zzafy.zzacc = this.zzafy.zzaay ^ this.zzafy.zzacc;
        this.zzafy.zzaay = this.zzafy.zzaam & (this.zzafy.zzaay ^ -1);
        this.zzafy.zzaay = this.zzafy.zzyk ^ this.zzafy.zzaay;
        this.zzafy.zzaee = this.zzafy.zzaee & (this.zzafy.zzzo ^ -1);
        this.zzafy.zzaee = this.zzafy.zzabp ^ this.zzafy.zzaee;
        // The saved zzacp runs through zzaaz, zzadc and zzacb, is reduced to the zzzr bits outside
        // it, combined with the entry zzyx and folded into zzzy. zzyx must be read here, since the
        // next steps overwrite it.
        this.zzafy.zzaaz = this.zzafy.zzacp ^ this.zzafy.zzaaz;
        this.zzafy.zzadc = this.zzafy.zzaaz ^ this.zzafy.zzadc;
        this.zzafy.zzacb = this.zzafy.zzadc ^ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzzr & (this.zzafy.zzacb ^ -1);
        this.zzafy.zzacb = this.zzafy.zzyx ^ this.zzafy.zzacb;
        this.zzafy.zzzy = this.zzafy.zzacb ^ this.zzafy.zzzy;
        // zzzi, never assigned in zzc, and the new zzzy give two equal pairs: zzacb and zzyx hold
        // zzzi & ~zzzy, and zzadc and zzaaz hold zzzy | zzzi. Each copy is combined differently in
        // the zzym stage.
        this.zzafy.zzacb = this.zzafy.zzzi & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzyx = this.zzafy.zzzi & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzadc = this.zzafy.zzzy | this.zzafy.zzzi;
        this.zzafy.zzaaz = this.zzafy.zzzy | this.zzafy.zzzi;
        // zzyl | zzzb followed by XOR with zzyl leaves zzzb & ~zzyl. After zzzj, zzaek and zzabw,
        // the value is reduced to the zzzr bits outside it, and the zzaec set at the start is
        // added before it goes into zzyw.
        this.zzafy.zzacp = this.zzafy.zzzb | this.zzafy.zzyl;
        this.zzafy.zzacp = this.zzafy.zzyl ^ this.zzafy.zzacp;
        this.zzafy.zzacp = this.zzafy.zzacp & this.zzafy.zzzj;
        this.zzafy.zzacp = this.zzafy.zzaek ^ this.zzafy.zzacp;
        this.zzafy.zzabw = this.zzafy.zzacp ^ this.zzafy.zzabw;
        this.zzafy.zzabw = this.zzafy.zzzr & (this.zzafy.zzabw ^ -1);
        this.zzafy.zzabw = this.zzafy.zzaec ^ this.zzafy.zzabw;
        this.zzafy.zzyw = this.zzafy.zzabw ^ this.zzafy.zzyw;
        // zzack is cleared where the entry zzym is set, since zzym is replaced only after the zzzv
        // stage. The chain through zzadt, zzabm, zzaao and zzade then updates zzzv.
        this.zzafy.zzack = this.zzafy.zzack & (this.zzafy.zzym ^ -1);
        this.zzafy.zzack = this.zzafy.zzadt ^ this.zzafy.zzack;
        this.zzafy.zzabm = this.zzafy.zzack ^ this.zzafy.zzabm;
        this.zzafy.zzabm = this.zzafy.zzaao | this.zzafy.zzabm;
        this.zzafy.zzabm = this.zzafy.zzade ^ this.zzafy.zzabm;
        this.zzafy.zzzv = this.zzafy.zzabm ^ this.zzafy.zzzv;
        // Each step masks a field with the new zzzv, XORs in a partner and sometimes ORs or masks
        // with zzaat or zzadk, both still at their entry values. Partners such as zzzc, zzabh,
        // zzabi and zzabd are read before they are reassigned, so these steps cannot be reordered.
        this.zzafy.zzaba = this.zzafy.zzzv & this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzzc ^ this.zzafy.zzaba;
        this.zzafy.zzaba = this.zzafy.zzaba | this.zzafy.zzaat;
        this.zzafy.zzzc = this.zzafy.zzzv & this.zzafy.zzabh;
        this.zzafy.zzzc = this.zzafy.zzaax ^ this.zzafy.zzzc;
        this.zzafy.zzzc = this.zzafy.zzadk | this.zzafy.zzzc;
        this.zzafy.zzadu = this.zzafy.zzzv & this.zzafy.zzadu;
        this.zzafy.zzadu = this.zzafy.zzaca ^ this.zzafy.zzadu;
        this.zzafy.zzabk = this.zzafy.zzzv & (this.zzafy.zzabk ^ -1);
        this.zzafy.zzabk = this.zzafy.zzadi ^ this.zzafy.zzabk;
        this.zzafy.zzabg = this.zzafy.zzzv & this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzabi ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzabg | this.zzafy.zzaat;
        this.zzafy.zzabi = this.zzafy.zzzv & (this.zzafy.zzacy ^ -1);
        this.zzafy.zzabi = this.zzafy.zzabl ^ this.zzafy.zzabi;
        this.zzafy.zzzc = this.zzafy.zzabi ^ this.zzafy.zzzc;
        this.zzafy.zzabh = this.zzafy.zzzv & this.zzafy.zzabh;
        this.zzafy.zzabh = this.zzafy.zzady ^ this.zzafy.zzabh;
        this.zzafy.zzabh = this.zzafy.zzadk | this.zzafy.zzabh;
        this.zzafy.zzadf = this.zzafy.zzzv & this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzabd ^ this.zzafy.zzadf;
        this.zzafy.zzadf = this.zzafy.zzadf & (this.zzafy.zzaat ^ -1);
        // zzabq and zzaba, both built from zzzv, are combined and folded into zzza, which drives
        // the next long stage with zzys, zzzq, zzzi and zzyk.
        this.zzafy.zzabq = this.zzafy.zzzv & (this.zzafy.zzabq ^ -1);
        this.zzafy.zzabq = this.zzafy.zzabb ^ this.zzafy.zzabq;
        this.zzafy.zzaba = this.zzafy.zzabq ^ this.zzafy.zzaba;
        this.zzafy.zzza = this.zzafy.zzaba ^ this.zzafy.zzza;
        // zzaba = zzzq & zzza is folded into zzael (zzys & zzzq), and zzabq becomes zzaba ^ (zzys
        // & ~(zzzq & ~zzaba)) through the two masked steps.
        this.zzafy.zzaba = this.zzafy.zzzq & this.zzafy.zzza;
        this.zzafy.zzael = this.zzafy.zzaba ^ this.zzafy.zzael;
        this.zzafy.zzael = this.zzafy.zzzi | this.zzafy.zzael;
        this.zzafy.zzabq = this.zzafy.zzzq & (this.zzafy.zzaba ^ -1);
        this.zzafy.zzabq = this.zzafy.zzys & (this.zzafy.zzabq ^ -1);
        this.zzafy.zzabq = this.zzafy.zzaba ^ this.zzafy.zzabq;
        this.zzafy.zzabb = this.zzafy.zzys & this.zzafy.zzaba;
        this.zzafy.zzabd = this.zzafy.zzys & this.zzafy.zzza;
        this.zzafy.zzady = this.zzafy.zzabd & (this.zzafy.zzzi ^ -1);
        this.zzafy.zzady = this.zzafy.zzaeo ^ this.zzafy.zzady;
        this.zzafy.zzabd = this.zzafy.zzzi | this.zzafy.zzabd;
        this.zzafy.zzabi = this.zzafy.zzzq & (this.zzafy.zzza ^ -1);
        this.zzafy.zzabi = this.zzafy.zzabi ^ this.zzafy.zzys;
        this.zzafy.zzadp = this.zzafy.zzabi ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzadp & (this.zzafy.zzyk ^ -1);
        // zzabl = zzza & ~zzzq feeds zzadi, zzaei and zzady before it is widened by zzzi. zzady is
        // overwritten here only after zzabq has read it.
        this.zzafy.zzabl = this.zzafy.zzza & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzadi = this.zzafy.zzys & this.zzafy.zzabl;
        this.zzafy.zzadi = this.zzafy.zzaba ^ this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzzi | this.zzafy.zzadi;
        this.zzafy.zzadi = this.zzafy.zzabq ^ this.zzafy.zzadi;
        this.zzafy.zzaei = this.zzafy.zzabl ^ this.zzafy.zzaei;
        this.zzafy.zzabq = this.zzafy.zzaei & (this.zzafy.zzzi ^ -1);
        this.zzafy.zzabq = this.zzafy.zzabc ^ this.zzafy.zzabq;
        this.zzafy.zzabq = this.zzafy.zzabq & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzabq = this.zzafy.zzady ^ this.zzafy.zzabq;
        this.zzafy.zzaei = this.zzafy.zzzi & (this.zzafy.zzaei ^ -1);
        this.zzafy.zzaei = this.zzafy.zzabc ^ this.zzafy.zzaei;
        this.zzafy.zzaei = this.zzafy.zzyk | this.zzafy.zzaei;
        this.zzafy.zzady = this.zzafy.zzabl & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzabl = this.zzafy.zzabl | this.zzafy.zzzi;
        // zzaba is reused for zzza | zzzq, and zzaca = zzaba & ~zzzq reduces to zzza & ~zzzq.
        // Example: zzza = 0b1100 and zzzq = 0b1010 give 0b1110, then 0b0100.
        this.zzafy.zzaba = this.zzafy.zzza | this.zzafy.zzzq;
        this.zzafy.zzaca = this.zzafy.zzaba ^ this.zzafy.zzys;
        this.zzafy.zzael = this.zzafy.zzaca ^ this.zzafy.zzael;
        this.zzafy.zzaca = this.zzafy.zzaba & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzadz = this.zzafy.zzaca ^ this.zzafy.zzadz;
        // zzaax starts as zzaaw ^ (zzadz | zzzi) with the zzyk bits cleared. It is held until it
        // absorbs zzabb, then finished against zzaau and folded into zzzp.
        this.zzafy.zzaax = this.zzafy.zzadz | this.zzafy.zzzi;
        this.zzafy.zzaax = this.zzafy.zzaaw ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzaax & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzadz = this.zzafy.zzadz | this.zzafy.zzzi;
        this.zzafy.zzadz = this.zzafy.zzabi ^ this.zzafy.zzadz;
        this.zzafy.zzaei = this.zzafy.zzadz ^ this.zzafy.zzaei;
        // zzys & ~zzaba XORed with zzaba gives zzaba | zzys, as the parts share no bits. After
        // zzzi clears bits, zzaeo is added and the result joins zzady.
        this.zzafy.zzadz = this.zzafy.zzys & (this.zzafy.zzaba ^ -1);
        this.zzafy.zzadz = this.zzafy.zzaba ^ this.zzafy.zzadz;
        this.zzafy.zzadz = this.zzafy.zzzi & (this.zzafy.zzadz ^ -1);
        this.zzafy.zzadz = this.zzafy.zzaeo ^ this.zzafy.zzadz;
        this.zzafy.zzady = this.zzafy.zzadz ^ this.zzafy.zzady;
        // zzadz, now zzza ^ zzzq, is the common input to zzaeo, zzabd, zzaeb and zzabb. zzabl,
        // zzadp, zzaeb and zzabb are each finished with zzyk or zzzi and held for later steps.
        this.zzafy.zzadz = this.zzafy.zzza ^ this.zzafy.zzzq;
        this.zzafy.zzaeo = this.zzafy.zzys & this.zzafy.zzadz;
        this.zzafy.zzaeo = this.zzafy.zzaca ^ this.zzafy.zzaeo;
        this.zzafy.zzabl = this.zzafy.zzaeo ^ this.zzafy.zzabl;
        this.zzafy.zzabl = this.zzafy.zzabl & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzabl = this.zzafy.zzadi ^ this.zzafy.zzabl;
        this.zzafy.zzabd = this.zzafy.zzadz ^ this.zzafy.zzabd;
        this.zzafy.zzadp = this.zzafy.zzabd ^ this.zzafy.zzadp;
        this.zzafy.zzaeb = this.zzafy.zzadz ^ this.zzafy.zzaeb;
        this.zzafy.zzaeb = this.zzafy.zzyk | this.zzafy.zzaeb;
        this.zzafy.zzaeb = this.zzafy.zzael ^ this.zzafy.zzaeb;
        this.zzafy.zzabb = this.zzafy.zzadz ^ this.zzafy.zzabb;
        this.zzafy.zzabb = this.zzafy.zzzi & this.zzafy.zzabb;
        this.zzafy.zzabb = this.zzafy.zzabc ^ this.zzafy.zzabb;
        this.zzafy.zzaax = this.zzafy.zzabb ^ this.zzafy.zzaax;
        // More zzzv masks: zzacv completes zzabh, zzacy is widened by the entry zzadk, and zzacn,
        // cleared where zzaat is set and combined with zzabk, is folded into zzzg.
        this.zzafy.zzacv = this.zzafy.zzzv & this.zzafy.zzacv;
        this.zzafy.zzacv = this.zzafy.zzadl ^ this.zzafy.zzacv;
        this.zzafy.zzabh = this.zzafy.zzacv ^ this.zzafy.zzabh;
        this.zzafy.zzacy = this.zzafy.zzzv & (this.zzafy.zzacy ^ -1);
        this.zzafy.zzacy = this.zzafy.zzadn ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzacy | this.zzafy.zzadk;
        this.zzafy.zzacn = this.zzafy.zzzv & (this.zzafy.zzacn ^ -1);
        this.zzafy.zzacn = this.zzafy.zzacu ^ this.zzafy.zzacn;
        this.zzafy.zzacn = this.zzafy.zzacn & (this.zzafy.zzaat ^ -1);
        this.zzafy.zzacn = this.zzafy.zzabk ^ this.zzafy.zzacn;
        this.zzafy.zzzg = this.zzafy.zzacn ^ this.zzafy.zzzg;
        // Once zzzg is known, zzacr, zzabv, zzadm and zzaep are each masked by it and paired with
        // a saved value, then folded into zzzn, zzzr, zzaaj and zzaan. zzzr and zzaan were read
        // earlier at their entry values, so those reads must stay before these updates.
        this.zzafy.zzacr = this.zzafy.zzzg & (this.zzafy.zzacr ^ -1);
        this.zzafy.zzacr = this.zzafy.zzacq ^ this.zzafy.zzacr;
        this.zzafy.zzzn = this.zzafy.zzacr ^ this.zzafy.zzzn;
        this.zzafy.zzabv = this.zzafy.zzabv & this.zzafy.zzzg;
        this.zzafy.zzabv = this.zzafy.zzaee ^ this.zzafy.zzabv;
        this.zzafy.zzzr = this.zzafy.zzabv ^ this.zzafy.zzzr;
        this.zzafy.zzadm = this.zzafy.zzzg & (this.zzafy.zzadm ^ -1);
        this.zzafy.zzadm = this.zzafy.zzads ^ this.zzafy.zzadm;
        this.zzafy.zzaaj = this.zzafy.zzadm ^ this.zzafy.zzaaj;
        this.zzafy.zzaep = this.zzafy.zzzg & (this.zzafy.zzaep ^ -1);
        this.zzafy.zzaep = this.zzafy.zzaej ^ this.zzafy.zzaep;
        this.zzafy.zzaan = this.zzafy.zzaep ^ this.zzafy.zzaan;
        // zzadw ^ (zzzv & ~zzacx) is merged into zzacy; zzaar, never assigned in zzc, then picks
        // the zzacy bits that join zzabh in the update of zzaau.
        this.zzafy.zzacx = this.zzafy.zzzv & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzacx = this.zzafy.zzadw ^ this.zzafy.zzacx;
        this.zzafy.zzacy = this.zzafy.zzacx ^ this.zzafy.zzacy;
        this.zzafy.zzacx = this.zzafy.zzaar & this.zzafy.zzacy;
        this.zzafy.zzacx = this.zzafy.zzabh ^ this.zzafy.zzacx;
        this.zzafy.zzaau = this.zzafy.zzacx ^ this.zzafy.zzaau;
        // Each step here takes a value saved in the zzzo stage, clears its zzaau bits or ORs zzaau
        // in, mixes in another saved value and often masks by zzzw. zzada & ~zzaau is formed
        // twice, into zzaay and zzaef, because each copy is used differently; the chain through
        // zzacd, zzaef and zzadv ends in zzyv.
        this.zzafy.zzacx = this.zzafy.zzaer & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzacx = this.zzafy.zzaay ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzzw & (this.zzafy.zzacx ^ -1);
        this.zzafy.zzaay = this.zzafy.zzada & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzaay = this.zzafy.zzadq ^ this.zzafy.zzaay;
        this.zzafy.zzacd = this.zzafy.zzacd & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzacd = this.zzafy.zzabx ^ this.zzafy.zzacd;
        this.zzafy.zzacd = this.zzafy.zzzw & (this.zzafy.zzacd ^ -1);
        this.zzafy.zzabt = this.zzafy.zzabt & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzabt = this.zzafy.zzada ^ this.zzafy.zzabt;
        this.zzafy.zzabx = this.zzafy.zzaau & (this.zzafy.zzacz ^ -1);
        this.zzafy.zzabx = this.zzafy.zzadb ^ this.zzafy.zzabx;
        this.zzafy.zzaef = this.zzafy.zzaef & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzaef = this.zzafy.zzzo ^ this.zzafy.zzaef;
        this.zzafy.zzacd = this.zzafy.zzaef ^ this.zzafy.zzacd;
        this.zzafy.zzacd = this.zzafy.zzaae | this.zzafy.zzacd;
        this.zzafy.zzaef = this.zzafy.zzada & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzaef = this.zzafy.zzaer ^ this.zzafy.zzaef;
        this.zzafy.zzaef = this.zzafy.zzzw & this.zzafy.zzaef;
        this.zzafy.zzadv = this.zzafy.zzaau | this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzabj ^ this.zzafy.zzadv;
        this.zzafy.zzaef = this.zzafy.zzadv ^ this.zzafy.zzaef;
        this.zzafy.zzacd = this.zzafy.zzaef ^ this.zzafy.zzacd;
        this.zzafy.zzyv = this.zzafy.zzacd ^ this.zzafy.zzyv;
        // zzaax is finished with zzaau and zzaei and folded into zzzp. zzzp was read earlier at
        // its entry value in the zzabr, zzads, zzael and zzabc chains, so those steps must stay
        // before this one.
        this.zzafy.zzaax = this.zzafy.zzaax & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzaax = this.zzafy.zzaei ^ this.zzafy.zzaax;
        this.zzafy.zzzp = this.zzafy.zzaax ^ this.zzafy.zzzp;
        // Six masks of the new zzzp and zzaan follow, and some are equal: zzacd and zzabj both
        // hold zzzp & ~zzaan, zzadv and zzadw both hold zzaan & ~zzzp. Example: zzzp = 0b1100 and
        // zzaan = 0b1010 give zzaax 0b1110, zzacd 0b0100, zzaef 0b1000, zzadv 0b0010 and zzadq
        // 0b0110.
        this.zzafy.zzaax = this.zzafy.zzzp | this.zzafy.zzaan;
        this.zzafy.zzacd = this.zzafy.zzaax & (this.zzafy.zzaan ^ -1);
        this.zzafy.zzaef = this.zzafy.zzaan & this.zzafy.zzzp;
        this.zzafy.zzadv = this.zzafy.zzaan & (this.zzafy.zzaef ^ -1);
        this.zzafy.zzabj = this.zzafy.zzzp & (this.zzafy.zzaan ^ -1);
        this.zzafy.zzadq = this.zzafy.zzzp ^ this.zzafy.zzaan;
        this.zzafy.zzadw = this.zzafy.zzaan & (this.zzafy.zzzp ^ -1);
        // zzacc reads zzaco before zzaco is reset to zzadg ^ (zzaau | zzaes); the new zzaco joins
        // zzabt and waits to go into zzyt.
        this.zzafy.zzacc = this.zzafy.zzacc & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzacc = this.zzafy.zzaco ^ this.zzafy.zzacc;
        this.zzafy.zzaco = this.zzafy.zzaau | this.zzafy.zzaes;
        this.zzafy.zzaco = this.zzafy.zzadg ^ this.zzafy.zzaco;
        this.zzafy.zzaco = this.zzafy.zzzw & (this.zzafy.zzaco ^ -1);
        this.zzafy.zzaco = this.zzafy.zzabt ^ this.zzafy.zzaco;
        this.zzafy.zzabq = this.zzafy.zzaau | this.zzafy.zzabq;
        this.zzafy.zzabq = this.zzafy.zzadp ^ this.zzafy.zzabq;
        this.zzafy.zzabq = this.zzafy.zzabq ^ this.zzafy.zzadk;
        // zzadp is rebuilt from zzaau, zzyk, zzaer, zzzw, zzabx, zzaae and zzaco and folded into
        // zzyt. zzyt was read earlier at its entry value to form zzacp, so that read must stay
        // before this update.
        this.zzafy.zzadp = this.zzafy.zzaau & (this.zzafy.zzyk ^ -1);
        this.zzafy.zzadp = this.zzafy.zzaer ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzzw & this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzabx ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzaae | this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzaco ^ this.zzafy.zzadp;
        this.zzafy.zzyt = this.zzafy.zzadp ^ this.zzafy.zzyt;
        this.zzafy.zzaen = this.zzafy.zzaen & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzaen = this.zzafy.zzabn ^ this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzzw & (this.zzafy.zzaen ^ -1);
        this.zzafy.zzaen = this.zzafy.zzaay ^ this.zzafy.zzaen;
        this.zzafy.zzacm = this.zzafy.zzaau | this.zzafy.zzacm;
        this.zzafy.zzacm = this.zzafy.zzacz ^ this.zzafy.zzacm;
        this.zzafy.zzacx = this.zzafy.zzacm ^ this.zzafy.zzacx;
        // zzabl still holds the value built in the zzza stage, so zzzl is updated from it before
        // zzabl is reused for (zzyk & ~zzaau) ^ zzadx masked by zzzw.
        this.zzafy.zzabl = this.zzafy.zzaau & (this.zzafy.zzabl ^ -1);
        this.zzafy.zzabl = this.zzafy.zzaei ^ this.zzafy.zzabl;
        this.zzafy.zzzl = this.zzafy.zzabl ^ this.zzafy.zzzl;
        this.zzafy.zzabl = this.zzafy.zzyk & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzabl = this.zzafy.zzadx ^ this.zzafy.zzabl;
        this.zzafy.zzabl = this.zzafy.zzzw & (this.zzafy.zzabl ^ -1);
        this.zzafy.zzady = this.zzafy.zzady & (this.zzafy.zzaau ^ -1);
        this.zzafy.zzady = this.zzafy.zzaeb ^ this.zzafy.zzady;
        this.zzafy.zzzz = this.zzafy.zzady ^ this.zzafy.zzzz;
        // zzzr and the new zzzz give equal copies: zzady, zzaeb, zzaei, zzacz and zzaay hold zzzr
        // & zzzz, and zzadx holds zzzr & ~zzzz. zzacm = zzzz ^ (zzzr & ~zzzz) equals zzzr | zzzz;
        // for zzzr = 0b0110 and zzzz = 0b0011 that is 0b0111.
        this.zzafy.zzady = this.zzafy.zzzr & this.zzafy.zzzz;
        this.zzafy.zzaeb = this.zzafy.zzzr & this.zzafy.zzzz;
        this.zzafy.zzadx = this.zzafy.zzzr & (this.zzafy.zzzz ^ -1);
        this.zzafy.zzaei = this.zzafy.zzzr & this.zzafy.zzzz;
        this.zzafy.zzacm = this.zzafy.zzzr & (this.zzafy.zzzz ^ -1);
        this.zzafy.zzacm = this.zzafy.zzzz ^ this.zzafy.zzacm;
        this.zzafy.zzacz = this.zzafy.zzzr & this.zzafy.zzzz;
        this.zzafy.zzaay = this.zzafy.zzzr & this.zzafy.zzzz;
        // zzada, last set from zzyk and zzaam, is widened by zzaau and merged into zzabl. After
        // zzaae clears bits and zzaen is added, the result updates zzaat, and zzabl is reused as
        // zzaat ^ zzzp.
        this.zzafy.zzada = this.zzafy.zzaau | this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzaby ^ this.zzafy.zzada;
        this.zzafy.zzabl = this.zzafy.zzada ^ this.zzafy.zzabl;
        this.zzafy.zzabl = this.zzafy.zzabl & (this.zzafy.zzaae ^ -1);
        this.zzafy.zzabl = this.zzafy.zzaen ^ this.zzafy.zzabl;
        this.zzafy.zzaat = this.zzafy.zzabl ^ this.zzafy.zzaat;
        this.zzafy.zzabl = this.zzafy.zzaat ^ this.zzafy.zzzp;
        // zzadb is finished through zzaau, zzaes, zzzw, zzacc, zzaae and zzacx, ends with a XOR of
        // zzaar, and is held for the zzaab stage. zzacy, widened by zzaar, then updates zzaak.
        this.zzafy.zzadb = this.zzafy.zzaau | this.zzafy.zzadb;
        this.zzafy.zzadb = this.zzafy.zzaes ^ this.zzafy.zzadb;
        this.zzafy.zzadb = this.zzafy.zzzw & (this.zzafy.zzadb ^ -1);
        this.zzafy.zzadb = this.zzafy.zzacc ^ this.zzafy.zzadb;
        this.zzafy.zzadb = this.zzafy.zzaae | this.zzafy.zzadb;
        this.zzafy.zzadb = this.zzafy.zzacx ^ this.zzafy.zzadb;
        this.zzafy.zzadb = this.zzafy.zzadb ^ this.zzafy.zzaar;
        this.zzafy.zzacy = this.zzafy.zzacy | this.zzafy.zzaar;
        this.zzafy.zzacy = this.zzafy.zzabh ^ this.zzafy.zzacy;
        this.zzafy.zzaak = this.zzafy.zzacy ^ this.zzafy.zzaak;
        // zzzm, zzzu and zzaac, never assigned in zzc, are combined with the new zzaak, starting
        // with zzacy = zzaak ^ (zzzu & ~(zzzm | zzaak)).
        this.zzafy.zzacy = this.zzafy.zzzm | this.zzafy.zzaak;
        this.zzafy.zzacy = this.zzafy.zzzu & (this.zzafy.zzacy ^ -1);
        this.zzafy.zzacy = this.zzafy.zzaak ^ this.zzafy.zzacy;
        // zzacx = zzaak & ~(zzaak & ~zzzm) reduces to zzaak & zzzm. Example: zzaak = 0b1100 and
        // zzzm = 0b1010 give zzabh = 0b0100 and zzacx = 0b1000.
        this.zzafy.zzabh = this.zzafy.zzaak & (this.zzafy.zzzm ^ -1);
        this.zzafy.zzacx = this.zzafy.zzaak & (this.zzafy.zzabh ^ -1);
        this.zzafy.zzacc = this.zzafy.zzaac | this.zzafy.zzacx;
        this.zzafy.zzaes = this.zzafy.zzzu & this.zzafy.zzabh;
        this.zzafy.zzaes = this.zzafy.zzabh ^ this.zzafy.zzaes;
        // zzaeg and, further down, zzabn each read zzadd at its entry value; zzadd is reset to
        // zzzm ^ zzaak only after both reads, so moving that step up would change them.
        this.zzafy.zzaeg = this.zzafy.zzabh ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg = this.zzafy.zzaeg & (this.zzafy.zzaac ^ -1);
        this.zzafy.zzaeg = this.zzafy.zzadd ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg = this.zzafy.zzyq & this.zzafy.zzaeg;
        this.zzafy.zzaen = this.zzafy.zzzu & this.zzafy.zzabh;
        this.zzafy.zzadj = this.zzafy.zzabh ^ this.zzafy.zzadj;
        this.zzafy.zzaeg = this.zzafy.zzadj ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg = this.zzafy.zzaeg & (this.zzafy.zzaas ^ -1);
        this.zzafy.zzadj = this.zzafy.zzzu & (this.zzafy.zzaak ^ -1);
        // zzaci and zzacy are each masked by zzaac and zzyq, mixed with another value and ORed
        // with zzaas. zzacy reads the entry zzacs just before zzacs is reassigned below.
        this.zzafy.zzaci = this.zzafy.zzaak ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaci & (this.zzafy.zzaac ^ -1);
        this.zzafy.zzaci = this.zzafy.zzaak ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzyq & this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzacy ^ this.zzafy.zzaci;
        this.zzafy.zzaci = this.zzafy.zzaas | this.zzafy.zzaci;
        this.zzafy.zzacy = this.zzafy.zzaak & (this.zzafy.zzaac ^ -1);
        this.zzafy.zzacy = this.zzafy.zzaes ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzyq & this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzacs ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzaas | this.zzafy.zzacy;
        // zzacs is reused for zzzm & ~zzaak and feeds zzada, zzaen and zzaby before it is
        // narrowed, so those three must be formed first.
        this.zzafy.zzacs = this.zzafy.zzzm & (this.zzafy.zzaak ^ -1);
        this.zzafy.zzada = this.zzafy.zzzu & (this.zzafy.zzacs ^ -1);
        this.zzafy.zzada = this.zzafy.zzaak ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzaac | this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzaen ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzyq & this.zzafy.zzada;
        this.zzafy.zzaen = this.zzafy.zzzu & (this.zzafy.zzacs ^ -1);
        this.zzafy.zzaen = this.zzafy.zzaen & (this.zzafy.zzaac ^ -1);
        this.zzafy.zzaby = this.zzafy.zzacs & (this.zzafy.zzaac ^ -1);
        this.zzafy.zzacs = this.zzafy.zzzu & this.zzafy.zzacs;
        this.zzafy.zzacs = this.zzafy.zzzm ^ this.zzafy.zzacs;
        this.zzafy.zzacs = this.zzafy.zzacs & this.zzafy.zzaac;
        this.zzafy.zzacs = this.zzafy.zzyq & (this.zzafy.zzacs ^ -1);
        this.zzafy.zzabn = this.zzafy.zzzm & this.zzafy.zzaak;
        this.zzafy.zzadp = this.zzafy.zzzu & this.zzafy.zzabn;
        this.zzafy.zzadp = this.zzafy.zzaak ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzadp & (this.zzafy.zzaac ^ -1);
        this.zzafy.zzadp = this.zzafy.zzaes ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzyq & (this.zzafy.zzadp ^ -1);
        this.zzafy.zzabn = this.zzafy.zzabn ^ this.zzafy.zzzu;
        this.zzafy.zzabn = this.zzafy.zzabn & this.zzafy.zzaac;
        this.zzafy.zzabn = this.zzafy.zzadd ^ this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzyq & this.zzafy.zzabn;
        // With zzadd = zzzm ^ zzaak, the pieces collected above are folded together (zzaes into
        // zzacc into zzabn, and zzacs into zzaci), and zzaci updates zzyn.
        this.zzafy.zzadd = this.zzafy.zzzm ^ this.zzafy.zzaak;
        this.zzafy.zzaes = this.zzafy.zzzu & (this.zzafy.zzadd ^ -1);
        this.zzafy.zzaes = this.zzafy.zzacx ^ this.zzafy.zzaes;
        this.zzafy.zzacc = this.zzafy.zzaes ^ this.zzafy.zzacc;
        this.zzafy.zzabn = this.zzafy.zzacc ^ this.zzafy.zzabn;
        this.zzafy.zzacc = this.zzafy.zzadd ^ this.zzafy.zzzu;
        this.zzafy.zzaes = this.zzafy.zzacc ^ this.zzafy.zzaac;
        this.zzafy.zzacs = this.zzafy.zzaes ^ this.zzafy.zzacs;
        this.zzafy.zzaci = this.zzafy.zzacs ^ this.zzafy.zzaci;
        this.zzafy.zzyn = this.zzafy.zzaci ^ this.zzafy.zzyn;
        // zzacm (zzzr | zzzz) is cleared where the new zzyn is set and zzaci keeps zzyn & zzzr;
        // the chain through zzadj, zzaen, zzadp and zzacy then updates zzyp.
        this.zzafy.zzacm = this.zzafy.zzacm & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaci = this.zzafy.zzyn & this.zzafy.zzzr;
        this.zzafy.zzadj = this.zzafy.zzadd ^ this.zzafy.zzadj;
        this.zzafy.zzaen = this.zzafy.zzadj ^ this.zzafy.zzaen;
        this.zzafy.zzadp = this.zzafy.zzaen ^ this.zzafy.zzadp;
        this.zzafy.zzacy = this.zzafy.zzadp ^ this.zzafy.zzacy;
        this.zzafy.zzyp = this.zzafy.zzacy ^ this.zzafy.zzyp;
        // zzyp and zzaaj give masks held for the zzaab stage: zzaen and zzadj both hold zzyp &
        // ~zzaaj, zzacs their shared bits and zzaes zzaaj & ~zzyp. Example: zzyp = 0b1100 and
        // zzaaj = 0b1010 give zzacy 0b0110, zzadp 0b1110, zzaen 0b0100, zzacs 0b1000 and zzaes
        // 0b0010.
        this.zzafy.zzacy = this.zzafy.zzyp ^ this.zzafy.zzaaj;
        this.zzafy.zzadp = this.zzafy.zzyp | this.zzafy.zzaaj;
        this.zzafy.zzaen = this.zzafy.zzadp & (this.zzafy.zzaaj ^ -1);
        this.zzafy.zzadj = this.zzafy.zzyp & (this.zzafy.zzaaj ^ -1);
        this.zzafy.zzacs = this.zzafy.zzaaj & this.zzafy.zzyp;
        this.zzafy.zzaes = this.zzafy.zzaaj & (this.zzafy.zzacs ^ -1);
        // zzabh ^ (zzzu & zzadd) joins zzaby, and zzaby ^ (zzyq & zzaby) leaves zzaby & ~zzyq.
        // That is widened by zzaas, merged with zzabn and folded into zzzh, after which zzabl is
        // cleared where zzzh is set.
        this.zzafy.zzacx = this.zzafy.zzzu & this.zzafy.zzadd;
        this.zzafy.zzacx = this.zzafy.zzabh ^ this.zzafy.zzacx;
        this.zzafy.zzaby = this.zzafy.zzacx ^ this.zzafy.zzaby;
        this.zzafy.zzacx = this.zzafy.zzyq & this.zzafy.zzaby;
        this.zzafy.zzacx = this.zzafy.zzaby ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzaas | this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzabn ^ this.zzafy.zzacx;
        this.zzafy.zzzh = this.zzafy.zzacx ^ this.zzafy.zzzh;
        this.zzafy.zzabl = this.zzafy.zzabl & (this.zzafy.zzzh ^ -1);
        // zzadd ^ (zzzu & ~zzadd) equals zzadd | zzzu, as the parts share no bits; for zzadd =
        // 0b1100 and zzzu = 0b1010 it is 0b1110. After zzaac and zzacc the chain updates zzzb,
        // whose earlier reads used its entry value.
        this.zzafy.zzacx = this.zzafy.zzzu & (this.zzafy.zzadd ^ -1);
        this.zzafy.zzacx = this.zzafy.zzadd ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzaac | this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzacc ^ this.zzafy.zzacx;
        this.zzafy.zzada = this.zzafy.zzacx ^ this.zzafy.zzada;
        this.zzafy.zzaeg = this.zzafy.zzada ^ this.zzafy.zzaeg;
        this.zzafy.zzzb = this.zzafy.zzaeg ^ this.zzafy.zzzb;
        // zzyo is updated from zzadh, zzabo and the zzadf saved in the zzzv stage, and is the main
        // mask of the stage that follows.
        this.zzafy.zzadh = this.zzafy.zzzv & (this.zzafy.zzadh ^ -1);
        this.zzafy.zzadh = this.zzafy.zzabo ^ this.zzafy.zzadh;
        this.zzafy.zzadf = this.zzafy.zzadh ^ this.zzafy.zzadf;
        this.zzafy.zzyo = this.zzafy.zzadf ^ this.zzafy.zzyo;
        // zzaed reads the entry zzaeh before zzaeh is set to zzzk & zzyo. zzadf = zzyo & ~zzaeh
        // then reduces to zzyo & ~zzzk, and zzaaa and zzaaq supply most masks in this stage.
        this.zzafy.zzaed = this.zzafy.zzyo | this.zzafy.zzaed;
        this.zzafy.zzaed = this.zzafy.zzaeh ^ this.zzafy.zzaed;
        this.zzafy.zzaed = this.zzafy.zzyw & (this.zzafy.zzaed ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzzk & this.zzafy.zzyo;
        this.zzafy.zzadf = this.zzafy.zzyo & (this.zzafy.zzaeh ^ -1);
        this.zzafy.zzadh = this.zzafy.zzaaa | this.zzafy.zzadf;
        this.zzafy.zzadh = this.zzafy.zzaeh ^ this.zzafy.zzadh;
        this.zzafy.zzabo = this.zzafy.zzaaq | this.zzafy.zzadh;
        this.zzafy.zzaeg = this.zzafy.zzaaq | this.zzafy.zzadf;
        this.zzafy.zzabf = this.zzafy.zzadf ^ this.zzafy.zzabf;
        this.zzafy.zzadf = this.zzafy.zzadf ^ this.zzafy.zzaaa;
        this.zzafy.zzada = this.zzafy.zzaaa | this.zzafy.zzaeh;
        this.zzafy.zzada = this.zzafy.zzyo ^ this.zzafy.zzada;
        this.zzafy.zzacf = this.zzafy.zzaeh ^ this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzaaq | this.zzafy.zzacf;
        this.zzafy.zzacf = this.zzafy.zzada ^ this.zzafy.zzacf;
        // zzaeh ^ (zzaaa | zzaeh) equals zzaaa & ~zzaeh; for zzaaa = 0b0011 and zzaeh = 0b0110
        // that is 0b0001. The result is widened by zzaaq into zzada.
        this.zzafy.zzada = this.zzafy.zzaaa | this.zzafy.zzaeh;
        this.zzafy.zzada = this.zzafy.zzaeh ^ this.zzafy.zzada;
        this.zzafy.zzada = this.zzafy.zzaaq | this.zzafy.zzada;
        this.zzafy.zzacx = this.zzafy.zzaaa | this.zzafy.zzaeh;
        this.zzafy.zzacc = this.zzafy.zzach & this.zzafy.zzyo;
        this.zzafy.zzacc = this.zzafy.zzaem ^ this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzyw & (this.zzafy.zzacc ^ -1);
        this.zzafy.zzadd = this.zzafy.zzyo & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzabn = this.zzafy.zzaaq | this.zzafy.zzadd;
        this.zzafy.zzabn = this.zzafy.zzadf ^ this.zzafy.zzabn;
        // zzach, zzado, zzaem, zzacj and zzace each start from their entry values and an entry
        // partner (zzadr, zzacw or zzaea). Each partner is overwritten only after those reads; for
        // example zzadr becomes zzzk ^ zzyo once zzach and zzado have used it.
        this.zzafy.zzach = this.zzafy.zzach & (this.zzafy.zzyo ^ -1);
        this.zzafy.zzach = this.zzafy.zzadr ^ this.zzafy.zzach;
        this.zzafy.zzaed = this.zzafy.zzach ^ this.zzafy.zzaed;
        this.zzafy.zzaem = this.zzafy.zzyo | this.zzafy.zzaem;
        this.zzafy.zzaem = this.zzafy.zzacw ^ this.zzafy.zzaem;
        this.zzafy.zzacw = this.zzafy.zzzk & (this.zzafy.zzyo ^ -1);
        this.zzafy.zzacj = this.zzafy.zzyo | this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzaea ^ this.zzafy.zzacj;
        this.zzafy.zzacc = this.zzafy.zzacj ^ this.zzafy.zzacc;
        this.zzafy.zzado = this.zzafy.zzado & this.zzafy.zzyo;
        this.zzafy.zzado = this.zzafy.zzadr ^ this.zzafy.zzado;
        // zzadr = zzzk ^ zzyo drives zzacx, zzacj and zzach. zzach absorbs zzacw and is folded
        // into zzabe before it is rebuilt as zzzk ^ (zzadr & ~zzaaa).
        this.zzafy.zzadr = this.zzafy.zzzk ^ this.zzafy.zzyo;
        this.zzafy.zzacx = this.zzafy.zzadr ^ this.zzafy.zzacx;
        this.zzafy.zzacx = this.zzafy.zzacx & (this.zzafy.zzaaq ^ -1);
        this.zzafy.zzacj = this.zzafy.zzadr & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzach = this.zzafy.zzaaa | this.zzafy.zzadr;
        this.zzafy.zzach = this.zzafy.zzacw ^ this.zzafy.zzach;
        this.zzafy.zzabe = this.zzafy.zzach ^ this.zzafy.zzabe;
        this.zzafy.zzach = this.zzafy.zzadr & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzach = this.zzafy.zzzk ^ this.zzafy.zzach;
        // zzace is finished with zzaea, zzyw and zzaem, and two zzaaq variants of it, each
        // combined with zzaed, update zzaav and then zzaal. zzaem must read zzace before zzace is
        // narrowed by zzaaq.
        this.zzafy.zzace = this.zzafy.zzace & (this.zzafy.zzyo ^ -1);
        this.zzafy.zzace = this.zzafy.zzaea ^ this.zzafy.zzace;
        this.zzafy.zzace = this.zzafy.zzyw & this.zzafy.zzace;
        this.zzafy.zzace = this.zzafy.zzaem ^ this.zzafy.zzace;
        this.zzafy.zzaem = this.zzafy.zzaaq & (this.zzafy.zzace ^ -1);
        this.zzafy.zzaem = this.zzafy.zzaed ^ this.zzafy.zzaem;
        this.zzafy.zzaav = this.zzafy.zzaem ^ this.zzafy.zzaav;
        this.zzafy.zzace = this.zzafy.zzace & (this.zzafy.zzaaq ^ -1);
        this.zzafy.zzace = this.zzafy.zzaed ^ this.zzafy.zzace;
        this.zzafy.zzaal = this.zzafy.zzace ^ this.zzafy.zzaal;
        // zzace, zzaed and zzaem all take zzaal | zzzn; XOR with zzzn then turns zzaem into zzaal
        // & ~zzzn, and zzaea becomes zzzn ^ zzaal. zzaea is replaced only after its entry value
        // was read into zzacj and zzace.
        this.zzafy.zzace = this.zzafy.zzaal | this.zzafy.zzzn;
        this.zzafy.zzaed = this.zzafy.zzaal | this.zzafy.zzzn;
        this.zzafy.zzaem = this.zzafy.zzaal | this.zzafy.zzzn;
        this.zzafy.zzaem = this.zzafy.zzzn ^ this.zzafy.zzaem;
        this.zzafy.zzaea = this.zzafy.zzzn ^ this.zzafy.zzaal;
        // zzacg, at its entry value, is built up with zzaeq, zzyw and zzado. A zzaaq-widened copy
        // with zzacc updates zzzt, and a zzaaq-masked copy with zzacc later updates zzaah.
        this.zzafy.zzacg = this.zzafy.zzacg & (this.zzafy.zzyo ^ -1);
        this.zzafy.zzacg = this.zzafy.zzaeq ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzyw & this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzado ^ this.zzafy.zzacg;
        this.zzafy.zzado = this.zzafy.zzaaq | this.zzafy.zzacg;
        this.zzafy.zzado = this.zzafy.zzacc ^ this.zzafy.zzado;
        this.zzafy.zzzt = this.zzafy.zzado ^ this.zzafy.zzzt;
        // The new zzzt, zzyn and zzyv give masks; zzaeq = zzyn & ~(zzyn & ~zzzt) equals zzyn &
        // zzzt, the same as zzacw, and zzabh equals zzaco as zzabt equals zzadg. Example: zzzt =
        // 0b1100 and zzyn = 0b1010 give zzado 0b0010, zzaeq 0b1000, zzadf 0b0100, zzaby 0b1110 and
        // zzabx 0b0110.
        this.zzafy.zzado = this.zzafy.zzyn & (this.zzafy.zzzt ^ -1);
        this.zzafy.zzaeq = this.zzafy.zzyn & (this.zzafy.zzado ^ -1);
        this.zzafy.zzacw = this.zzafy.zzzt & this.zzafy.zzyn;
        this.zzafy.zzadf = this.zzafy.zzzt & (this.zzafy.zzyn ^ -1);
        this.zzafy.zzaby = this.zzafy.zzyn | this.zzafy.zzadf;
        this.zzafy.zzabh = this.zzafy.zzadf & this.zzafy.zzyv;
        this.zzafy.zzaco = this.zzafy.zzadf & this.zzafy.zzyv;
        this.zzafy.zzabx = this.zzafy.zzzt ^ this.zzafy.zzyn;
        this.zzafy.zzaer = this.zzafy.zzzt | this.zzafy.zzyn;
        this.zzafy.zzabt = this.zzafy.zzyv & (this.zzafy.zzaer ^ -1);
        this.zzafy.zzadg = this.zzafy.zzyv & (this.zzafy.zzaer ^ -1);
        this.zzafy.zzaep = this.zzafy.zzaer & this.zzafy.zzyv;
        this.zzafy.zzacg = this.zzafy.zzacg & this.zzafy.zzaaq;
        this.zzafy.zzacg = this.zzafy.zzacc ^ this.zzafy.zzacg;
        this.zzafy.zzaah = this.zzafy.zzacg ^ this.zzafy.zzaah;
        // zzacg is reused for several combinations of zzyo, zzzk and zzaaa, each feeding a saved
        // value (zzada, zzacc, zzacx, zzabo). zzaej = zzacg ^ (zzacg & ~zzaaa) keeps zzacg &
        // zzaaa.
        this.zzafy.zzacg = this.zzafy.zzyo & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzacg = this.zzafy.zzadr ^ this.zzafy.zzacg;
        this.zzafy.zzada = this.zzafy.zzacg ^ this.zzafy.zzada;
        this.zzafy.zzacg = this.zzafy.zzyo & (this.zzafy.zzzk ^ -1);
        this.zzafy.zzacc = this.zzafy.zzacg & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzacc = this.zzafy.zzaeh ^ this.zzafy.zzacc;
        this.zzafy.zzaej = this.zzafy.zzacg & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzaej = this.zzafy.zzacg ^ this.zzafy.zzaej;
        this.zzafy.zzacx = this.zzafy.zzaej ^ this.zzafy.zzacx;
        this.zzafy.zzacg = this.zzafy.zzacg & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzacg = this.zzafy.zzadr ^ this.zzafy.zzacg;
        this.zzafy.zzabo = this.zzafy.zzacg ^ this.zzafy.zzabo;
        this.zzafy.zzacg = this.zzafy.zzyo & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzacg = this.zzafy.zzaeh ^ this.zzafy.zzacg;
        this.zzafy.zzacg = this.zzafy.zzacg & (this.zzafy.zzaaq ^ -1);
        // zzaeh is reset to zzyo | zzzk. zzadr = zzaeh ^ (zzaeh & ~zzaaa) keeps zzaeh & zzaaa, and
        // zzadd = zzaeh ^ (zzaaa | zzaeh) keeps zzaaa & ~zzaeh.
        this.zzafy.zzaeh = this.zzafy.zzyo | this.zzafy.zzzk;
        this.zzafy.zzacg = this.zzafy.zzaeh ^ this.zzafy.zzacg;
        this.zzafy.zzadr = this.zzafy.zzaeh & (this.zzafy.zzaaa ^ -1);
        this.zzafy.zzadr = this.zzafy.zzaeh ^ this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzaaq & this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzadd ^ this.zzafy.zzadr;
        this.zzafy.zzadd = this.zzafy.zzaaa | this.zzafy.zzaeh;
        this.zzafy.zzadd = this.zzafy.zzaeh ^ this.zzafy.zzadd;
        this.zzafy.zzaej = this.zzafy.zzaaq | this.zzafy.zzadd;
        this.zzafy.zzaej = this.zzafy.zzadh ^ this.zzafy.zzaej;
        this.zzafy.zzaeg = this.zzafy.zzadd ^ this.zzafy.zzaeg;
        // zzadh is replaced only after the zzaej step has read it. zzadm = zzaeh & ~zzyo equals
        // zzzk & ~zzyo and is folded into zzabr and zzadh before being widened by zzaaq.
        this.zzafy.zzadh = this.zzafy.zzadd & this.zzafy.zzaaq;
        this.zzafy.zzadm = this.zzafy.zzaeh & (this.zzafy.zzyo ^ -1);
        this.zzafy.zzabr = this.zzafy.zzadm ^ this.zzafy.zzabr;
        this.zzafy.zzadh = this.zzafy.zzadm ^ this.zzafy.zzadh;
        this.zzafy.zzadm = this.zzafy.zzaaq | this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzadd ^ this.zzafy.zzadm;
        this.zzafy.zzacj = this.zzafy.zzaeh ^ this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzaaq | this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzabf ^ this.zzafy.zzacj;
        // A last zzzv mask, combined with zzabu and the zzabg from the zzzv stage, updates zzym;
        // the zzack step near the start read zzym before this.
        this.zzafy.zzabz = this.zzafy.zzzv & (this.zzafy.zzabz ^ -1);
        this.zzafy.zzabz = this.zzafy.zzabu ^ this.zzafy.zzabz;
        this.zzafy.zzabg = this.zzafy.zzabz ^ this.zzafy.zzabg;
        this.zzafy.zzym = this.zzafy.zzabg ^ this.zzafy.zzym;
        // zzabg = zzym ^ (zzzk & ~zzym) equals zzym | zzzk. Up to the zzzs stage, zzym, zzzy, zzzi
        // and zzzq form masks that are folded into the values saved in the zzzy stage (zzadc,
        // zzacb, zzyx, zzaaz).
        this.zzafy.zzabg = this.zzafy.zzzk & (this.zzafy.zzym ^ -1);
        this.zzafy.zzabg = this.zzafy.zzym ^ this.zzafy.zzabg;
        this.zzafy.zzabz = this.zzafy.zzym & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzabu = this.zzafy.zzym ^ this.zzafy.zzzy;
        this.zzafy.zzabf = this.zzafy.zzym & (this.zzafy.zzzi ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzabf & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzadc = this.zzafy.zzabf ^ this.zzafy.zzadc;
        this.zzafy.zzadc = this.zzafy.zzzq & (this.zzafy.zzadc ^ -1);
        this.zzafy.zzabf = this.zzafy.zzym & (this.zzafy.zzyu ^ -1);
        this.zzafy.zzadd = this.zzafy.zzzy | this.zzafy.zzym;
        this.zzafy.zzads = this.zzafy.zzzi & this.zzafy.zzym;
        this.zzafy.zzabv = this.zzafy.zzads & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzaeh = this.zzafy.zzads ^ this.zzafy.zzaeh;
        this.zzafy.zzaeh = this.zzafy.zzzq | this.zzafy.zzaeh;
        this.zzafy.zzadd = this.zzafy.zzads ^ this.zzafy.zzadd;
        this.zzafy.zzadd = this.zzafy.zzadd ^ this.zzafy.zzzq;
        this.zzafy.zzaee = this.zzafy.zzym & (this.zzafy.zzads ^ -1);
        this.zzafy.zzacr = this.zzafy.zzzy | this.zzafy.zzaee;
        this.zzafy.zzacq = this.zzafy.zzacr & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzacr = this.zzafy.zzacr | this.zzafy.zzzq;
        this.zzafy.zzabz = this.zzafy.zzaee ^ this.zzafy.zzabz;
        this.zzafy.zzacn = this.zzafy.zzads & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzabk = this.zzafy.zzym & (this.zzafy.zzzq ^ -1);
        // zzacu is reused three times: as zzzi & ~zzym for zzacv, zzadl and zzacb; as zzzi | zzym
        // for zzacv and zzabk; and widened by zzzy for zzadc and zzacn, then by zzzq for the zzyx
        // step. Each use must precede the next reassignment.
        this.zzafy.zzacu = this.zzafy.zzzi & (this.zzafy.zzym ^ -1);
        this.zzafy.zzacv = this.zzafy.zzacu & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzadl = this.zzafy.zzacu & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzadl = this.zzafy.zzym ^ this.zzafy.zzadl;
        this.zzafy.zzadl = this.zzafy.zzzq & this.zzafy.zzadl;
        this.zzafy.zzadl = this.zzafy.zzaee ^ this.zzafy.zzadl;
        this.zzafy.zzacb = this.zzafy.zzacu ^ this.zzafy.zzacb;
        this.zzafy.zzacb = this.zzafy.zzacb & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzacu = this.zzafy.zzzi | this.zzafy.zzym;
        this.zzafy.zzacv = this.zzafy.zzacu ^ this.zzafy.zzacv;
        this.zzafy.zzabk = this.zzafy.zzacv ^ this.zzafy.zzabk;
        this.zzafy.zzacv = this.zzafy.zzzy | this.zzafy.zzacu;
        this.zzafy.zzacv = this.zzafy.zzads ^ this.zzafy.zzacv;
        this.zzafy.zzacv = this.zzafy.zzacv | this.zzafy.zzzq;
        this.zzafy.zzacv = this.zzafy.zzacu ^ this.zzafy.zzacv;
        this.zzafy.zzacu = this.zzafy.zzzy | this.zzafy.zzacu;
        this.zzafy.zzadc = this.zzafy.zzacu ^ this.zzafy.zzadc;
        this.zzafy.zzacn = this.zzafy.zzacu ^ this.zzafy.zzacn;
        this.zzafy.zzacu = this.zzafy.zzacu | this.zzafy.zzzq;
        // zzabu is read as zzym ^ zzzy into zzabb before it is reset to zzzi ^ zzym. That value
        // feeds zzabc, zzadz, zzyx, zzaaz and zzabv and, after a XOR with zzzy, zzacq.
        this.zzafy.zzads = this.zzafy.zzym & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzabb = this.zzafy.zzads & (this.zzafy.zzzq ^ -1);
        this.zzafy.zzabb = this.zzafy.zzabu ^ this.zzafy.zzabb;
        this.zzafy.zzabu = this.zzafy.zzzi ^ this.zzafy.zzym;
        this.zzafy.zzabc = this.zzafy.zzzy | this.zzafy.zzabu;
        this.zzafy.zzabc = this.zzafy.zzabc | this.zzafy.zzzq;
        this.zzafy.zzadz = this.zzafy.zzzy | this.zzafy.zzabu;
        this.zzafy.zzadz = this.zzafy.zzym ^ this.zzafy.zzadz;
        this.zzafy.zzabc = this.zzafy.zzadz ^ this.zzafy.zzabc;
        this.zzafy.zzyx = this.zzafy.zzabu ^ this.zzafy.zzyx;
        this.zzafy.zzacu = this.zzafy.zzyx ^ this.zzafy.zzacu;
        this.zzafy.zzyx = this.zzafy.zzabu & (this.zzafy.zzzy ^ -1);
        this.zzafy.zzyx = this.zzafy.zzzq & this.zzafy.zzyx;
        this.zzafy.zzyx = this.zzafy.zzads ^ this.zzafy.zzyx;
        this.zzafy.zzaaz = this.zzafy.zzabu ^ this.zzafy.zzaaz;
        this.zzafy.zzacb = this.zzafy.zzaaz ^ this.zzafy.zzacb;
        this.zzafy.zzabv = this.zzafy.zzabu ^ this.zzafy.zzabv;
        this.zzafy.zzaeh = this.zzafy.zzabv ^ this.zzafy.zzaeh;
        this.zzafy.zzabu = this.zzafy.zzabu ^ this.zzafy.zzzy;
        this.zzafy.zzacq = this.zzafy.zzabu ^ this.zzafy.zzacq;
        // zzact and zzadk are read at their entry values and replaced; the new zzadk, masked by
        // zzaar and combined with zzzc, updates zzzs. The earlier zzzv-stage reads of zzadk saw
        // the entry value.
        this.zzafy.zzact = this.zzafy.zzact & (this.zzafy.zzzv ^ -1);
        this.zzafy.zzact = this.zzafy.zzadn ^ this.zzafy.zzact;
        this.zzafy.zzadk = this.zzafy.zzact & (this.zzafy.zzadk ^ -1);
        this.zzafy.zzadk = this.zzafy.zzadu ^ this.zzafy.zzadk;
        this.zzafy.zzadu = this.zzafy.zzaar & this.zzafy.zzadk;
        this.zzafy.zzadu = this.zzafy.zzzc ^ this.zzafy.zzadu;
        this.zzafy.zzzs = this.zzafy.zzadu ^ this.zzafy.zzzs;
        // zzaai, never assigned in zzc, clears bits of zzadm, zzaeg and zzach. zzaeg then updates
        // zzaaf and is reused as zzaaf & zzaax, where zzaax still holds zzzp | zzaan.
        this.zzafy.zzacj = this.zzafy.zzzs | this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzabr ^ this.zzafy.zzacj;
        this.zzafy.zzadm = this.zzafy.zzadm & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzadm = this.zzafy.zzadh ^ this.zzafy.zzadm;
        this.zzafy.zzadm = this.zzafy.zzaai & (this.zzafy.zzadm ^ -1);
        this.zzafy.zzadh = this.zzafy.zzzk & this.zzafy.zzzs;
        this.zzafy.zzabr = this.zzafy.zzadh & (this.zzafy.zzyu ^ -1);
        this.zzafy.zzadu = this.zzafy.zzzs | this.zzafy.zzym;
        this.zzafy.zzact = this.zzafy.zzadu | this.zzafy.zzyu;
        this.zzafy.zzadn = this.zzafy.zzadu & (this.zzafy.zzym ^ -1);
        this.zzafy.zzabu = this.zzafy.zzzk & (this.zzafy.zzadn ^ -1);
        this.zzafy.zzabv = this.zzafy.zzzk & (this.zzafy.zzadn ^ -1);
        this.zzafy.zzadn = this.zzafy.zzzk & (this.zzafy.zzadn ^ -1);
        this.zzafy.zzadn = this.zzafy.zzym ^ this.zzafy.zzadn;
        this.zzafy.zzadn = this.zzafy.zzadn & (this.zzafy.zzyu ^ -1);
        this.zzafy.zzaaz = this.zzafy.zzzk & (this.zzafy.zzadu ^ -1);
        this.zzafy.zzaaz = this.zzafy.zzyu | this.zzafy.zzaaz;
        // zzads = zzym & zzzs, and zzabd = zzads ^ (zzzk & zzads) keeps zzads & ~zzzk. zzabs and
        // zzacl, never assigned in zzc, are the final masks on zzabr, zzact, zzadz, zzabg, zzabf,
        // zzabn and zzads in this stage.
        this.zzafy.zzads = this.zzafy.zzym & this.zzafy.zzzs;
        this.zzafy.zzabv = this.zzafy.zzads ^ this.zzafy.zzabv;
        this.zzafy.zzadz = this.zzafy.zzabv & (this.zzafy.zzyu ^ -1);
        this.zzafy.zzael = this.zzafy.zzym & (this.zzafy.zzads ^ -1);
        this.zzafy.zzabd = this.zzafy.zzzk & this.zzafy.zzads;
        this.zzafy.zzabd = this.zzafy.zzads ^ this.zzafy.zzabd;
        this.zzafy.zzact = this.zzafy.zzabd ^ this.zzafy.zzact;
        this.zzafy.zzaeg = this.zzafy.zzaeg & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzaeg = this.zzafy.zzabn ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg = this.zzafy.zzaai & (this.zzafy.zzaeg ^ -1);
        this.zzafy.zzaeg = this.zzafy.zzacj ^ this.zzafy.zzaeg;
        this.zzafy.zzaaf = this.zzafy.zzaeg ^ this.zzafy.zzaaf;
        this.zzafy.zzaeg = this.zzafy.zzaaf & this.zzafy.zzaax;
        this.zzafy.zzach = this.zzafy.zzach & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzach = this.zzafy.zzadr ^ this.zzafy.zzach;
        this.zzafy.zzach = this.zzafy.zzaai & (this.zzafy.zzach ^ -1);
        this.zzafy.zzadr = this.zzafy.zzzs & (this.zzafy.zzym ^ -1);
        this.zzafy.zzacj = this.zzafy.zzzk & this.zzafy.zzadr;
        this.zzafy.zzacj = this.zzafy.zzads ^ this.zzafy.zzacj;
        this.zzafy.zzabr = this.zzafy.zzacj ^ this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzabs & this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzact ^ this.zzafy.zzabr;
        this.zzafy.zzabr = this.zzafy.zzabr & (this.zzafy.zzacl ^ -1);
        this.zzafy.zzacj = this.zzafy.zzabs & this.zzafy.zzacj;
        this.zzafy.zzact = this.zzafy.zzzk & this.zzafy.zzadr;
        this.zzafy.zzact = this.zzafy.zzadu ^ this.zzafy.zzact;
        this.zzafy.zzact = this.zzafy.zzact | this.zzafy.zzyu;
        this.zzafy.zzact = this.zzafy.zzabg ^ this.zzafy.zzact;
        this.zzafy.zzact = this.zzafy.zzabs & (this.zzafy.zzact ^ -1);
        // zzacc, zzada and zzach combine into zzzf. zzacc and zzach then both take zzzn & ~(zzyp ^
        // zzzf), and zzada = zzyp ^ (zzzf & ~zzyp) equals zzyp | zzzf.
        this.zzafy.zzacc = this.zzafy.zzzs | this.zzafy.zzacc;
        this.zzafy.zzacc = this.zzafy.zzada ^ this.zzafy.zzacc;
        this.zzafy.zzach = this.zzafy.zzacc ^ this.zzafy.zzach;
        this.zzafy.zzzf = this.zzafy.zzach ^ this.zzafy.zzzf;
        this.zzafy.zzach = this.zzafy.zzyp ^ this.zzafy.zzzf;
        this.zzafy.zzacc = this.zzafy.zzzn & (this.zzafy.zzach ^ -1);
        this.zzafy.zzach = this.zzafy.zzzn & (this.zzafy.zzach ^ -1);
        this.zzafy.zzada = this.zzafy.zzzf & (this.zzafy.zzyp ^ -1);
        this.zzafy.zzada = this.zzafy.zzyp ^ this.zzafy.zzada;
        this.zzafy.zzabg = this.zzafy.zzzk & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzabg = this.zzafy.zzads ^ this.zzafy.zzabg;
        this.zzafy.zzadz = this.zzafy.zzabg ^ this.zzafy.zzadz;
        this.zzafy.zzadz = this.zzafy.zzabs & (this.zzafy.zzadz ^ -1);
        this.zzafy.zzabg = this.zzafy.zzzk & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzabg = this.zzafy.zzym ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzabg & (this.zzafy.zzyu ^ -1);
        this.zzafy.zzabg = this.zzafy.zzabv ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzabs & this.zzafy.zzabg;
        this.zzafy.zzabv = this.zzafy.zzym & (this.zzafy.zzzs ^ -1);
        this.zzafy.zzads = this.zzafy.zzzk & this.zzafy.zzabv;
        this.zzafy.zzads = this.zzafy.zzzs ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzads | this.zzafy.zzyu;
        this.zzafy.zzadu = this.zzafy.zzabv ^ this.zzafy.zzzk;
        this.zzafy.zzabn = this.zzafy.zzyu & this.zzafy.zzadu;
        this.zzafy.zzabn = this.zzafy.zzadh ^ this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzabs & this.zzafy.zzabn;
        this.zzafy.zzadh = this.zzafy.zzadu & (this.zzafy.zzyu ^ -1);
        this.zzafy.zzabf = this.zzafy.zzadu ^ this.zzafy.zzabf;
        this.zzafy.zzabg = this.zzafy.zzabf ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzabg & (this.zzafy.zzacl ^ -1);
        this.zzafy.zzabv = this.zzafy.zzzk & this.zzafy.zzabv;
        this.zzafy.zzads = this.zzafy.zzabv ^ this.zzafy.zzads;
        this.zzafy.zzads = this.zzafy.zzabs & this.zzafy.zzads;
        // zzabv is reset to zzzs ^ zzym. zzadh is read into zzabn before being reset to zzabv ^
        // zzyu, so those two steps cannot swap.
        this.zzafy.zzabv = this.zzafy.zzzs ^ this.zzafy.zzym;
        this.zzafy.zzabf = this.zzafy.zzzk & (this.zzafy.zzabv ^ -1);
        this.zzafy.zzabf = this.zzafy.zzadr ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzyu & this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzabd ^ this.zzafy.zzabf;
        this.zzafy.zzabf = this.zzafy.zzabs & (this.zzafy.zzabf ^ -1);
        this.zzafy.zzadh = this.zzafy.zzabv ^ this.zzafy.zzadh;
        this.zzafy.zzabn = this.zzafy.zzadh ^ this.zzafy.zzabn;
        this.zzafy.zzabn = this.zzafy.zzabn | this.zzafy.zzacl;
        this.zzafy.zzadh = this.zzafy.zzabv ^ this.zzafy.zzyu;
        this.zzafy.zzadz = this.zzafy.zzadh ^ this.zzafy.zzadz;
        this.zzafy.zzabg = this.zzafy.zzadz ^ this.zzafy.zzabg;
        // The only assignment to zzzx in zzc; all earlier reads, from the start through the zzaeb
        // steps, used its entry value, so they must stay before this one.
        this.zzafy.zzzx = this.zzafy.zzabg ^ this.zzafy.zzzx;
        // The new zzzx and zzzp, then zzaat, zzzh, zzaaf and zzaav, give masks for saved values.
        // zzadh and zzadz both take ((zzzx | zzzp) ^ zzaax) & zzaaf and are then combined
        // separately; zzadi = zzaat ^ (zzaat & ~zzzx) keeps zzaat & zzzx.
        this.zzafy.zzabg = this.zzafy.zzzx | this.zzafy.zzzp;
        this.zzafy.zzabg = this.zzafy.zzabg & (this.zzafy.zzaaf ^ -1);
        this.zzafy.zzadz = this.zzafy.zzzp & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzaeg = this.zzafy.zzadz ^ this.zzafy.zzaeg;
        this.zzafy.zzaeg = this.zzafy.zzaav & (this.zzafy.zzaeg ^ -1);
        this.zzafy.zzadz = this.zzafy.zzzx | this.zzafy.zzzp;
        this.zzafy.zzadz = this.zzafy.zzaax ^ this.zzafy.zzadz;
        this.zzafy.zzadh = this.zzafy.zzadz & this.zzafy.zzaaf;
        this.zzafy.zzadz = this.zzafy.zzadz & this.zzafy.zzaaf;
        this.zzafy.zzabd = this.zzafy.zzzx | this.zzafy.zzzp;
        this.zzafy.zzabd = this.zzafy.zzaef ^ this.zzafy.zzabd;
        this.zzafy.zzadr = this.zzafy.zzaaf & (this.zzafy.zzabd ^ -1);
        this.zzafy.zzadq = this.zzafy.zzzx | this.zzafy.zzadq;
        this.zzafy.zzadq = this.zzafy.zzzp ^ this.zzafy.zzadq;
        this.zzafy.zzadi = this.zzafy.zzaat & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzadi = this.zzafy.zzaat ^ this.zzafy.zzadi;
        this.zzafy.zzaeo = this.zzafy.zzadi & (this.zzafy.zzzp ^ -1);
        this.zzafy.zzaca = this.zzafy.zzadi & (this.zzafy.zzzh ^ -1);
        this.zzafy.zzaba = this.zzafy.zzaax & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzaba = this.zzafy.zzacd ^ this.zzafy.zzaba;
        this.zzafy.zzadz = this.zzafy.zzaba ^ this.zzafy.zzadz;
        this.zzafy.zzadz = this.zzafy.zzaav & (this.zzafy.zzadz ^ -1);
        // zzaat ^ (zzzx | zzaat) keeps zzzx & ~zzaat; for zzzx = 0b1010 and zzaat = 0b0110 that is
        // 0b1000. zzabi and zzaba then both hold it masked by zzzp.
        this.zzafy.zzaba = this.zzafy.zzzx | this.zzafy.zzaat;
        this.zzafy.zzaba = this.zzafy.zzaat ^ this.zzafy.zzaba;
        this.zzafy.zzabi = this.zzafy.zzaba & this.zzafy.zzzp;
        this.zzafy.zzaba = this.zzafy.zzaba & this.zzafy.zzzp;
        // zzaaw reads zzadv before zzadv is widened by zzzx and XORed with zzaax, and both forms
        // are used later, so these two steps keep their order.
        this.zzafy.zzaaw = this.zzafy.zzzx | this.zzafy.zzadv;
        this.zzafy.zzabm = this.zzafy.zzaaf | this.zzafy.zzaaw;
        this.zzafy.zzabm = this.zzafy.zzabd ^ this.zzafy.zzabm;
        this.zzafy.zzaeg = this.zzafy.zzabm ^ this.zzafy.zzaeg;
        this.zzafy.zzadh = this.zzafy.zzaaw ^ this.zzafy.zzadh;
        this.zzafy.zzadh = this.zzafy.zzaav & (this.zzafy.zzadh ^ -1);
        this.zzafy.zzadv = this.zzafy.zzzx | this.zzafy.zzadv;
        this.zzafy.zzadv = this.zzafy.zzaax ^ this.zzafy.zzadv;
        this.zzafy.zzadr = this.zzafy.zzadv ^ this.zzafy.zzadr;
        this.zzafy.zzaaw = this.zzafy.zzzp & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzaaw = this.zzafy.zzadw ^ this.zzafy.zzaaw;
        this.zzafy.zzaaw = this.zzafy.zzaaw & (this.zzafy.zzaaf ^ -1);
        this.zzafy.zzaaw = this.zzafy.zzadv ^ this.zzafy.zzaaw;
        this.zzafy.zzaaw = this.zzafy.zzaav & this.zzafy.zzaaw;
        this.zzafy.zzabm = this.zzafy.zzabj & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabm = this.zzafy.zzaan ^ this.zzafy.zzabm;
        this.zzafy.zzabg = this.zzafy.zzabm ^ this.zzafy.zzabg;
        this.zzafy.zzadz = this.zzafy.zzabg ^ this.zzafy.zzadz;
        this.zzafy.zzabg = this.zzafy.zzabj & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabd = this.zzafy.zzzx | this.zzafy.zzaat;
        this.zzafy.zzabd = this.zzafy.zzzp & (this.zzafy.zzabd ^ -1);
        this.zzafy.zzabd = this.zzafy.zzzh | this.zzafy.zzabd;
        // zzaao is built twice from zzzx | zzacd: once mixed with zzaef, zzaaf and zzade into
        // zzaaw, and once reduced to zzzx & ~zzacd for zzaax, zzade and zzacd.
        this.zzafy.zzade = this.zzafy.zzzx | this.zzafy.zzaax;
        this.zzafy.zzaao = this.zzafy.zzzx | this.zzafy.zzacd;
        this.zzafy.zzaao = this.zzafy.zzaef ^ this.zzafy.zzaao;
        this.zzafy.zzaao = this.zzafy.zzaaf & (this.zzafy.zzaao ^ -1);
        this.zzafy.zzaao = this.zzafy.zzade ^ this.zzafy.zzaao;
        this.zzafy.zzaaw = this.zzafy.zzaao ^ this.zzafy.zzaaw;
        this.zzafy.zzaax = this.zzafy.zzaax ^ this.zzafy.zzzx;
        this.zzafy.zzaax = this.zzafy.zzaax & this.zzafy.zzaaf;
        this.zzafy.zzaao = this.zzafy.zzzx | this.zzafy.zzacd;
        this.zzafy.zzaao = this.zzafy.zzacd ^ this.zzafy.zzaao;
        this.zzafy.zzaax = this.zzafy.zzaao ^ this.zzafy.zzaax;
        this.zzafy.zzaax = this.zzafy.zzaav & this.zzafy.zzaax;
        this.zzafy.zzade = this.zzafy.zzaao & (this.zzafy.zzaaf ^ -1);
        this.zzafy.zzade = this.zzafy.zzadv ^ this.zzafy.zzade;
        this.zzafy.zzadh = this.zzafy.zzade ^ this.zzafy.zzadh;
        this.zzafy.zzabj = this.zzafy.zzabj & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabj = this.zzafy.zzaef ^ this.zzafy.zzabj;
        this.zzafy.zzaef = this.zzafy.zzaaf & (this.zzafy.zzabj ^ -1);
        this.zzafy.zzaef = this.zzafy.zzadq ^ this.zzafy.zzaef;
        this.zzafy.zzadq = this.zzafy.zzzx | this.zzafy.zzaan;
        this.zzafy.zzadq = this.zzafy.zzaaf & (this.zzafy.zzadq ^ -1);
        this.zzafy.zzadq = this.zzafy.zzabm ^ this.zzafy.zzadq;
        this.zzafy.zzaax = this.zzafy.zzadq ^ this.zzafy.zzaax;
        this.zzafy.zzadq = this.zzafy.zzzx | this.zzafy.zzaat;
        this.zzafy.zzabm = this.zzafy.zzaaf & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzabm = this.zzafy.zzabg ^ this.zzafy.zzabm;
        this.zzafy.zzabm = this.zzafy.zzaav & (this.zzafy.zzabm ^ -1);
        this.zzafy.zzabm = this.zzafy.zzaef ^ this.zzafy.zzabm;
        // zzaef is reset to zzaat ^ zzzx and combined into zzaeo and later zzadw, both widened by
        // zzzh; zzacd and zzadr each get a last zzaav mask and a XOR to finish.
        this.zzafy.zzaef = this.zzafy.zzaat ^ this.zzafy.zzzx;
        this.zzafy.zzaeo = this.zzafy.zzaef ^ this.zzafy.zzaeo;
        this.zzafy.zzaeo = this.zzafy.zzzh | this.zzafy.zzaeo;
        this.zzafy.zzacd = this.zzafy.zzacd ^ this.zzafy.zzzx;
        this.zzafy.zzacd = this.zzafy.zzacd & this.zzafy.zzaaf;
        this.zzafy.zzacd = this.zzafy.zzaao ^ this.zzafy.zzacd;
        this.zzafy.zzacd = this.zzafy.zzaav & (this.zzafy.zzacd ^ -1);
        this.zzafy.zzacd = this.zzafy.zzadr ^ this.zzafy.zzacd;
        this.zzafy.zzadr = this.zzafy.zzadw ^ this.zzafy.zzzx;
        this.zzafy.zzadr = this.zzafy.zzaaf & (this.zzafy.zzadr ^ -1);
        this.zzafy.zzadr = this.zzafy.zzabj ^ this.zzafy.zzadr;
        this.zzafy.zzadr = this.zzafy.zzaav & this.zzafy.zzadr;
        this.zzafy.zzadw = this.zzafy.zzadw & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzadw = this.zzafy.zzzp ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzaaf & (this.zzafy.zzadw ^ -1);
        this.zzafy.zzadr = this.zzafy.zzadw ^ this.zzafy.zzadr;
        this.zzafy.zzadw = this.zzafy.zzaat & (this.zzafy.zzzx ^ -1);
        this.zzafy.zzadw = this.zzafy.zzzp | this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzaef ^ this.zzafy.zzadw;
        this.zzafy.zzadw = this.zzafy.zzzh | this.zzafy.zzadw;
        // zzabu and zzaaz are merged into zzact, zzaaz is reused as zzadu ^ (zzyu & zzabv), and
        // through zzads and zzabn the chain updates zzaab, the main mask of the next stage.
        this.zzafy.zzabu = this.zzafy.zzabv ^ this.zzafy.zzabu;
        this.zzafy.zzaaz = this.zzafy.zzabu ^ this.zzafy.zzaaz;
        this.zzafy.zzact = this.zzafy.zzaaz ^ this.zzafy.zzact;
        this.zzafy.zzaaz = this.zzafy.zzyu & this.zzafy.zzabv;
        this.zzafy.zzaaz = this.zzafy.zzadu ^ this.zzafy.zzaaz;
        this.zzafy.zzads = this.zzafy.zzaaz ^ this.zzafy.zzads;
        this.zzafy.zzabn = this.zzafy.zzads ^ this.zzafy.zzabn;
        this.zzafy.zzaab = this.zzafy.zzabn ^ this.zzafy.zzaab;
        // zzaab and zzyp combine with zzadb, zzzt and the masks saved at the zzyp step. Several
        // slots start equal: zzaao, zzabg, zzade, zzack and zzaes all begin as zzyp & ~zzaab and
        // are then paired differently.
        this.zzafy.zzabn = this.zzafy.zzadp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzads = this.zzafy.zzadp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzads = this.zzafy.zzaen ^ this.zzafy.zzads;
        this.zzafy.zzaaz = this.zzafy.zzadb & this.zzafy.zzads;
        this.zzafy.zzadu = this.zzafy.zzacs & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzadu = this.zzafy.zzadb & this.zzafy.zzadu;
        this.zzafy.zzabu = this.zzafy.zzadj & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzabu = this.zzafy.zzaes ^ this.zzafy.zzabu;
        this.zzafy.zzabu = this.zzafy.zzzt & (this.zzafy.zzabu ^ -1);
        this.zzafy.zzabj = this.zzafy.zzaab | this.zzafy.zzyp;
        this.zzafy.zzabj = this.zzafy.zzaaj ^ this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzadb & this.zzafy.zzabj;
        this.zzafy.zzaao = this.zzafy.zzyp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzaao = this.zzafy.zzaaj ^ this.zzafy.zzaao;
        this.zzafy.zzabg = this.zzafy.zzyp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzabg = this.zzafy.zzadp ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzadb & this.zzafy.zzabg;
        this.zzafy.zzade = this.zzafy.zzyp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzade = this.zzafy.zzaen ^ this.zzafy.zzade;
        this.zzafy.zzabg = this.zzafy.zzade ^ this.zzafy.zzabg;
        this.zzafy.zzabg = this.zzafy.zzzt & (this.zzafy.zzabg ^ -1);
        this.zzafy.zzade = this.zzafy.zzaab | this.zzafy.zzacs;
        this.zzafy.zzadv = this.zzafy.zzadb & (this.zzafy.zzade ^ -1);
        this.zzafy.zzack = this.zzafy.zzadj ^ this.zzafy.zzaab;
        this.zzafy.zzadu = this.zzafy.zzack ^ this.zzafy.zzadu;
        this.zzafy.zzack = this.zzafy.zzadp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzack = this.zzafy.zzyp ^ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzack | this.zzafy.zzadb;
        this.zzafy.zzack = this.zzafy.zzaao ^ this.zzafy.zzack;
        // zzadt is built from zzacy (zzyp ^ zzaaj), zzaab, zzadb, zzabn, zzzt and the zzack
        // branch, and held until the zzyq update.
        this.zzafy.zzadt = this.zzafy.zzacy ^ this.zzafy.zzaab;
        this.zzafy.zzadt = this.zzafy.zzadb & this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzabn ^ this.zzafy.zzadt;
        this.zzafy.zzadt = this.zzafy.zzzt & (this.zzafy.zzadt ^ -1);
        this.zzafy.zzadt = this.zzafy.zzack ^ this.zzafy.zzadt;
        this.zzafy.zzack = this.zzafy.zzaab | this.zzafy.zzacy;
        this.zzafy.zzack = this.zzafy.zzadb & this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzads ^ this.zzafy.zzack;
        this.zzafy.zzabu = this.zzafy.zzack ^ this.zzafy.zzabu;
        this.zzafy.zzack = this.zzafy.zzyp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzack = this.zzafy.zzacy ^ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzadb & (this.zzafy.zzack ^ -1);
        this.zzafy.zzadj = this.zzafy.zzadj & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzadj = this.zzafy.zzadp ^ this.zzafy.zzadj;
        // zzadp is reset to zzaab | zzyp only after zzadj has read its old value. The new chain is
        // cleared where zzzl is set, merged with zzabg and XORed with zzabs.
        this.zzafy.zzadp = this.zzafy.zzaab | this.zzafy.zzyp;
        this.zzafy.zzadp = this.zzafy.zzacs ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzadp | this.zzafy.zzadb;
        this.zzafy.zzadp = this.zzafy.zzade ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzzt & this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzadu ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzzl & (this.zzafy.zzadp ^ -1);
        this.zzafy.zzaen = this.zzafy.zzaab | this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzacs ^ this.zzafy.zzaen;
        this.zzafy.zzaaz = this.zzafy.zzaen ^ this.zzafy.zzaaz;
        // zzaen = zzaes ^ zzaab feeds zzadu and zzaao before being replaced. The chain through
        // zzadj, zzzt and zzzl combines with zzack into zzaae, whose earlier reads used its entry
        // value.
        this.zzafy.zzaen = this.zzafy.zzaes ^ this.zzafy.zzaab;
        this.zzafy.zzadu = this.zzafy.zzadb & this.zzafy.zzaen;
        this.zzafy.zzadu = this.zzafy.zzaao ^ this.zzafy.zzadu;
        this.zzafy.zzaao = this.zzafy.zzaen ^ this.zzafy.zzadb;
        this.zzafy.zzabg = this.zzafy.zzaao ^ this.zzafy.zzabg;
        this.zzafy.zzadp = this.zzafy.zzabg ^ this.zzafy.zzadp;
        this.zzafy.zzadp = this.zzafy.zzadp ^ this.zzafy.zzabs;
        this.zzafy.zzaen = this.zzafy.zzadb & (this.zzafy.zzaen ^ -1);
        this.zzafy.zzaen = this.zzafy.zzadj ^ this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzzt & this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzaes ^ this.zzafy.zzaen;
        this.zzafy.zzaen = this.zzafy.zzzl & (this.zzafy.zzaen ^ -1);
        // zzyp ^ (zzyp & ~zzaab) keeps zzyp & zzaab; for zzyp = 0b1100 and zzaab = 0b1010 that is
        // 0b1000.
        this.zzafy.zzaes = this.zzafy.zzyp & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzaes = this.zzafy.zzyp ^ this.zzafy.zzaes;
        this.zzafy.zzack = this.zzafy.zzaes ^ this.zzafy.zzack;
        this.zzafy.zzack = this.zzafy.zzzt & (this.zzafy.zzack ^ -1);
        this.zzafy.zzack = this.zzafy.zzaaz ^ this.zzafy.zzack;
        this.zzafy.zzaen = this.zzafy.zzack ^ this.zzafy.zzaen;
        this.zzafy.zzaae = this.zzafy.zzaen ^ this.zzafy.zzaae;
        // zzaen, zzabj, zzzt, zzadu, zzzl and zzadt combine into the only update of zzyq in zzc;
        // every earlier read of zzyq used its entry value.
        this.zzafy.zzaen = this.zzafy.zzaab | this.zzafy.zzaaj;
        this.zzafy.zzaen = this.zzafy.zzacs ^ this.zzafy.zzaen;
        this.zzafy.zzabj = this.zzafy.zzaen ^ this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzzt & (this.zzafy.zzabj ^ -1);
        this.zzafy.zzabj = this.zzafy.zzadu ^ this.zzafy.zzabj;
        this.zzafy.zzabj = this.zzafy.zzabj & this.zzafy.zzzl;
        this.zzafy.zzabj = this.zzafy.zzadt ^ this.zzafy.zzabj;
        this.zzafy.zzyq = this.zzafy.zzabj ^ this.zzafy.zzyq;
        this.zzafy.zzabj = this.zzafy.zzaab | this.zzafy.zzyp;
        this.zzafy.zzadv = this.zzafy.zzabj ^ this.zzafy.zzadv;
        this.zzafy.zzacy = this.zzafy.zzacy & (this.zzafy.zzaab ^ -1);
        this.zzafy.zzacy = this.zzafy.zzzt & this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzadv ^ this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzzl & this.zzafy.zzacy;
        this.zzafy.zzacy = this.zzafy.zzabu ^ this.zzafy.zzacy;
        this.zzafy.zzze = this.zzafy.zzacy ^ this.zzafy.zzze;
        // zzabv, still zzzs ^ zzym, is narrowed by zzzk and combined with zzael, zzacj, zzacl and
        // zzact to update zzaad.
        this.zzafy.zzabv = this.zzafy.zzzk & this.zzafy.zzabv;
        this.zzafy.zzabv = this.zzafy.zzael ^ this.zzafy.zzabv;
        this.zzafy.zzacj = this.zzafy.zzabv ^ this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzacl | this.zzafy.zzacj;
        this.zzafy.zzacj = this.zzafy.zzact ^ this.zzafy.zzacj;
        this.zzafy.zzaad = this.zzafy.zzacj ^ this.zzafy.zzaad;
        // The last steps store zzaad, zzzn and zzaal combinations and fold them no further here:
        // zzact = (zzaal | zzaad | zzzn) ^ zzzn equals (zzaal | zzaad) & ~zzzn, and zzabv = zzaad
        // ^ (zzaal | zzaad) equals zzaal & ~zzaad. Example: zzaal = 0b0011 and zzaad = 0b0101 give
        // zzabv = 0b0010.
        this.zzafy.zzacj = this.zzafy.zzaad | this.zzafy.zzzn;
        this.zzafy.zzact = this.zzafy.zzaal | this.zzafy.zzacj;
        this.zzafy.zzact = this.zzafy.zzzn ^ this.zzafy.zzact;
        this.zzafy.zzabv = this.zzafy.zzaal | this.zzafy.zzaad;
        this.zzafy.zzabv = this.zzafy.zzaad ^ this.zzafy.zzabv;
        this.zzafy.zzael = this.zzafy.zzaad & (this.zzafy.zzaal ^ -1);
    }
}
