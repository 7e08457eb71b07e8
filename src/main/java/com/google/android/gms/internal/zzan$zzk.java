/*
 * Advances state kept in integer fields of an outer zzan instance by running a fixed sequence of
 * AND, OR, XOR and NOT assignments on them. No shifts or arithmetic are used, so each bit position
 * of every result depends only on the same bit position of the fields it reads. zzan$zzk holds a
 * reference to that zzan and runs the whole sequence through zzc, which it implements for
 * zzan$zza, so each call makes one full pass. Many fields serve two roles: some are long-lived and
 * get a freshly computed term XORed onto their own value, while others are scratch slots that are
 * overwritten and read again within the pass. That makes the order of the statements binding, and
 * it means the result of a call depends on whatever earlier calls or other code left in those
 * fields.
 */
package com.google.android.gms.internal;

/**
 * Holds no state of its own besides the outer reference; every value it reads or writes lives on
 * zzafy.
 */
final class zzan$zzk implements zzan$zza {
	/**
	 * The outer object whose fields are both the inputs and the outputs of zzc; writes made here
	 * are seen by any other code that uses the same zzan.
	 */
	final zzan zzafy;

	/**
	 * Stores the outer instance without checking it, so a null outer only shows up as a
	 * NullPointerException on the first statement of zzc.
	 */
	zzan$zzk(zzan outer) {
		this.zzafy = outer;
	}

	// Bitwise state update over the outer instance's fields; the byte arrays are not used.
	@Override
	public final void zzc(byte bytes[], byte otherBytes[]) {
		// This compound XOR and the AND-NOT below together give zzaau & ~(zzaeu ^ zzadn). For one
		// bit with zzaeu=1, zzadn=1 and zzaau=1, the XOR gives 0 and the result is 1 & ~0 = 1.
		zzafy.zzaeu ^= zzafy.zzadn;
		zzafy.zzaeu = zzafy.zzaau & ~zzafy.zzaeu;
		// zzacc, zzaes, zzaba, zzaeu, zzabq and zzaee form a chain: each folds the value just
		// produced into its own old contents. zzaba, for example, ends up as the XOR of zzace, the
		// old zzacc, the old zzaes and the old zzaba.
		zzafy.zzacc ^= zzafy.zzace;
		zzafy.zzaes = zzafy.zzacc ^ zzafy.zzaes;
		zzafy.zzaba = zzafy.zzaes ^ zzafy.zzaba;
		zzafy.zzaeu = zzafy.zzaba ^ zzafy.zzaeu;
		zzafy.zzabq = zzafy.zzaeu ^ zzafy.zzabq;
		zzafy.zzaee = zzafy.zzabq ^ zzafy.zzaee;
		// From here zzaba, zzaes, zzacc and zzaab are overwritten before their old values are read
		// again, so they act as scratch for this stage.
		zzafy.zzaeu = zzafy.zzzn | zzafy.zzaee;
		zzafy.zzaba = zzafy.zzzv ^ zzafy.zzabq;
		zzafy.zzaef = zzafy.zzaba ^ zzafy.zzaef;
		zzafy.zzaef = zzafy.zzaef & ~zzafy.zzzn;
		// zzaes becomes zzaba ^ (zzzf | zzaba), which equals zzzf & ~zzaba. With zzzf=1 and
		// zzaba=1, the OR is 1 and the XOR gives 0; with zzzf=1 and zzaba=0, both steps give 1.
		zzafy.zzaes = zzafy.zzzf | zzafy.zzaba;
		zzafy.zzaes = zzafy.zzaba ^ zzafy.zzaes;
		zzafy.zzaes = zzafy.zzzn | zzafy.zzaes;
		zzafy.zzacc = zzafy.zzzv & ~zzafy.zzabq;
		// OR-ing zzabq back onto zzzv & ~zzabq gives zzzv | zzabq. The AND-NOT with zzzf and the
		// XOR with zzabq then produce the zzadn that is read again where zzaef is rebuilt below.
		zzafy.zzadn = zzafy.zzacc | zzafy.zzabq;
		zzafy.zzadn = zzafy.zzadn & ~zzafy.zzzf;
		zzafy.zzadn = zzafy.zzabq ^ zzafy.zzadn;
		// Unlike the scratch fields around it, zzadf here reads its value from before the call, so
		// this line carries earlier state into the stage.
		zzafy.zzadf = zzafy.zzacc ^ zzafy.zzadf;
		zzafy.zzaes = zzafy.zzadf ^ zzafy.zzaes;
		zzafy.zzadf = zzafy.zzzf | zzafy.zzacc;
		zzafy.zzadf = zzafy.zzabq ^ zzafy.zzadf;
		zzafy.zzadf = zzafy.zzzn & zzafy.zzadf;
		zzafy.zzaab = zzafy.zzacc & ~zzafy.zzzf;
		zzafy.zzaab = zzafy.zzaba ^ zzafy.zzaab;
		zzafy.zzaba = zzafy.zzzn | zzafy.zzaab;
		zzafy.zzadf = zzafy.zzaab ^ zzafy.zzadf;
		zzafy.zzaef = zzafy.zzaab ^ zzafy.zzaef;
		// ANDing with zzyp clears every bit lane where zzyp is 0, so only lanes where zzyp is 1
		// let ~zzaef reach the XOR with zzaes.
		zzafy.zzaef = zzafy.zzyp & ~zzafy.zzaef;
		zzafy.zzaef = zzafy.zzaes ^ zzafy.zzaef;
		// zzaes takes zzadb & x and zzaef takes zzadb | x from the same x. The AND line must read
		// zzaef before the OR line replaces it.
		zzafy.zzaes = zzafy.zzadb & zzafy.zzaef;
		zzafy.zzaef = zzafy.zzadb | zzafy.zzaef;
		// zzaab gets zzzv | zzabq, the value zzadn held right after its first OR; it is rebuilt
		// because zzadn has changed since then.
		zzafy.zzaab = zzafy.zzzv | zzafy.zzabq;
		zzafy.zzyn = zzafy.zzzn | zzafy.zzaab;
		zzafy.zzyn = zzafy.zzaee ^ zzafy.zzyn;
		zzafy.zzyn = zzafy.zzyp & ~zzafy.zzyn;
		zzafy.zzyn = zzafy.zzadf ^ zzafy.zzyn;
		zzafy.zzadf = zzafy.zzaab ^ zzafy.zzzf;
		zzafy.zzaba = zzafy.zzadf ^ zzafy.zzaba;
		zzafy.zzabw = zzafy.zzaab ^ zzafy.zzabw;
		zzafy.zzabw = zzafy.zzabw & ~zzafy.zzzn;
		// Applying zzabq & ~ twice undoes the first AND-NOT: zzabq & ~(zzabq & ~zzzv) equals zzabq
		// & zzzv. With zzabq=1 and zzzv=0, the first step gives 1 and the second gives 0; with
		// both equal to 1, the steps give 0 and then 1.
		zzafy.zzaab = zzafy.zzabq & ~zzafy.zzzv;
		zzafy.zzadf = zzafy.zzaab & ~zzafy.zzzf;
		zzafy.zzadf = zzafy.zzacc ^ zzafy.zzadf;
		zzafy.zzaeu = zzafy.zzadf ^ zzafy.zzaeu;
		zzafy.zzaeu = zzafy.zzyp & zzafy.zzaeu;
		zzafy.zzaab = zzafy.zzabq & ~zzafy.zzaab;
		zzafy.zzaab = zzafy.zzzf | zzafy.zzaab;
		zzafy.zzabw = zzafy.zzaab ^ zzafy.zzabw;
		zzafy.zzabw = zzafy.zzyp & zzafy.zzabw;
		zzafy.zzabw = zzafy.zzaba ^ zzafy.zzabw;
		// After the XOR with zzaau, zzaes keeps this value for the rest of the pass. Later stages
		// read it as a mask, for example in zzaes | zzzo and zzaes & ~zzaew.
		zzafy.zzaes = zzafy.zzabw ^ zzafy.zzaes;
		zzafy.zzaes = zzafy.zzaes ^ zzafy.zzaau;
		zzafy.zzaef = zzafy.zzabw ^ zzafy.zzaef;
		// zzaco gets this stage's zzaef term XORed onto it and is not touched again during the
		// pass.
		zzafy.zzaco = zzafy.zzaef ^ zzafy.zzaco;
		zzafy.zzaef = zzafy.zzzf | zzafy.zzabq;
		zzafy.zzaef = zzafy.zzabq ^ zzafy.zzaef;
		zzafy.zzaef = zzafy.zzzn | zzafy.zzaef;
		zzafy.zzaef = zzafy.zzadn ^ zzafy.zzaef;
		zzafy.zzaeu = zzafy.zzaef ^ zzafy.zzaeu;
		// zzaed receives zzyn ^ (zzadb & zzaeu) and zzzs receives zzyn ^ (zzadb | zzaeu), both
		// computed from the same zzaeu. The AND form must be taken before zzaeu is overwritten two
		// lines down.
		zzafy.zzaef = zzafy.zzadb & zzafy.zzaeu;
		zzafy.zzaef = zzafy.zzyn ^ zzafy.zzaef;
		zzafy.zzaed = zzafy.zzaef ^ zzafy.zzaed;
		zzafy.zzaeu = zzafy.zzadb | zzafy.zzaeu;
		zzafy.zzaeu = zzafy.zzyn ^ zzafy.zzaeu;
		zzafy.zzzs = zzafy.zzaeu ^ zzafy.zzzs;
		// The next stage mixes zzys, zzyk, zzzq, zzzi and zzaau. zzadi first holds zzyk & zzzq, is
		// read as zzys & ~zzadi and zzys & zzadi, and is then replaced by zzys & ~zzadi.
		zzafy.zzace = zzafy.zzace & ~zzafy.zzys;
		zzafy.zzace = zzafy.zzadi ^ zzafy.zzace;
		zzafy.zzadi = zzafy.zzyk & zzafy.zzzq;
		zzafy.zzaet = zzafy.zzadi ^ zzafy.zzaet;
		zzafy.zzady = zzafy.zzaet ^ zzafy.zzady;
		zzafy.zzady = zzafy.zzzi & zzafy.zzady;
		zzafy.zzady = zzafy.zzace ^ zzafy.zzady;
		// Where zzaau is 0, this clears zzady, so in those bit lanes the term XORed into zzzp
		// below reduces to zzadi.
		zzafy.zzady = zzafy.zzady & zzafy.zzaau;
		zzafy.zzace = zzafy.zzys & ~zzafy.zzadi;
		zzafy.zzace = zzafy.zzaap ^ zzafy.zzace;
		zzafy.zzaap = zzafy.zzys & zzafy.zzadi;
		zzafy.zzaap = zzafy.zzabs ^ zzafy.zzaap;
		zzafy.zzaap = zzafy.zzzi & ~zzafy.zzaap;
		zzafy.zzaap = zzafy.zzace ^ zzafy.zzaap;
		zzafy.zzaby = zzafy.zzaap ^ zzafy.zzaby;
		// zzzz is updated here and at once read in four patterns: zzzz & ~zzaah, zzzz & zzabl,
		// zzzz & ~zzaen and zzzz & ~zzabi. Each is combined with its own partner and XORed into
		// zzzu, zzacl, zzyy or zzabi.
		zzafy.zzzz = zzafy.zzaby ^ zzafy.zzzz;
		zzafy.zzaah = zzafy.zzzz & ~zzafy.zzaah;
		zzafy.zzaah = zzafy.zzabx ^ zzafy.zzaah;
		zzafy.zzzu = zzafy.zzaah ^ zzafy.zzzu;
		zzafy.zzabl = zzafy.zzzz & zzafy.zzabl;
		zzafy.zzabl = zzafy.zzaer ^ zzafy.zzabl;
		zzafy.zzacl = zzafy.zzabl ^ zzafy.zzacl;
		zzafy.zzaen = zzafy.zzzz & ~zzafy.zzaen;
		zzafy.zzaen = zzafy.zzaar ^ zzafy.zzaen;
		zzafy.zzyy = zzafy.zzaen ^ zzafy.zzyy;
		zzafy.zzabi = zzafy.zzzz & ~zzafy.zzabi;
		zzafy.zzabi = zzafy.zzadw ^ zzafy.zzabi;
		zzafy.zzabi = zzafy.zzabi ^ zzafy.zzyk;
		zzafy.zzadi = zzafy.zzys & ~zzafy.zzadi;
		zzafy.zzadi = zzafy.zzaeb ^ zzafy.zzadi;
		zzafy.zzadi = zzafy.zzzi & ~zzafy.zzadi;
		zzafy.zzadi = zzafy.zzaeg ^ zzafy.zzadi;
		zzafy.zzady = zzafy.zzadi ^ zzafy.zzady;
		// zzzp takes this stage's result. The block that follows mixes zzzp with zzzx, zzaaf and
		// zzaan.
		zzafy.zzzp = zzafy.zzady ^ zzafy.zzzp;
		zzafy.zzady = zzafy.zzzx ^ zzafy.zzzp;
		// zzaeb is zzady ^ (zzaaf & zzady), which equals zzady & ~zzaaf. zzadw is zzady ^ (zzaaf &
		// ~zzady), which equals zzady | zzaaf because the two terms never share a set bit. With
		// zzady=0 and zzaaf=1, zzaeb is 0 and zzadw is 1.
		zzafy.zzaeg = zzafy.zzaaf & ~zzafy.zzady;
		zzafy.zzaeb = zzafy.zzaaf & zzafy.zzady;
		zzafy.zzaeb = zzafy.zzady ^ zzafy.zzaeb;
		zzafy.zzadw = zzafy.zzaaf & ~zzafy.zzady;
		zzafy.zzadw = zzafy.zzady ^ zzafy.zzadw;
		// zzady is overwritten only after zzaeg, zzaeb and zzadw have read it; moving this line up
		// would change all three.
		zzafy.zzady = zzafy.zzaan & ~zzafy.zzadw;
		zzafy.zzadw = zzafy.zzadw ^ zzafy.zzaan;
		zzafy.zzaen = zzafy.zzzp & ~zzafy.zzzx;
		zzafy.zzacw = zzafy.zzaen ^ zzafy.zzacw;
		zzafy.zzaar = zzafy.zzaan & ~zzafy.zzacw;
		// With zzaen = zzzp & ~zzzx, this gives zzzp & zzzx. zzabl is then rewritten from its own
		// fresh value as zzaaf & ~zzabl.
		zzafy.zzabl = zzafy.zzzp & ~zzafy.zzaen;
		zzafy.zzaer = zzafy.zzaaf & ~zzafy.zzabl;
		zzafy.zzaer = zzafy.zzzp ^ zzafy.zzaer;
		zzafy.zzabl = zzafy.zzaaf & ~zzafy.zzabl;
		// zzaah, zzabx and zzaby all start as zzaaf & ~zzzp and then pass through different
		// follow-up gates. Each needs its own slot because a later gate overwrites one copy while
		// another copy is still to be read.
		zzafy.zzaah = zzafy.zzaaf & ~zzafy.zzzp;
		zzafy.zzabx = zzafy.zzaaf & ~zzafy.zzzp;
		zzafy.zzabx = zzafy.zzzx ^ zzafy.zzabx;
		zzafy.zzabx = zzafy.zzaan | zzafy.zzabx;
		zzafy.zzaby = zzafy.zzaaf & ~zzafy.zzzp;
		zzafy.zzaap = zzafy.zzzx & zzafy.zzzp;
		zzafy.zzace = zzafy.zzaap & ~zzafy.zzaan;
		zzafy.zzace = zzafy.zzaeg ^ zzafy.zzace;
		zzafy.zzace = zzafy.zzaav | zzafy.zzace;
		zzafy.zzaah = zzafy.zzaap ^ zzafy.zzaah;
		zzafy.zzabs = zzafy.zzaah & ~zzafy.zzaan;
		zzafy.zzabs = zzafy.zzacw ^ zzafy.zzabs;
		zzafy.zzabs = zzafy.zzabs & ~zzafy.zzaav;
		zzafy.zzaah = zzafy.zzaah & zzafy.zzaan;
		zzafy.zzaah = zzafy.zzabb ^ zzafy.zzaah;
		zzafy.zzaah = zzafy.zzaah & ~zzafy.zzaav;
		zzafy.zzaah = zzafy.zzaar ^ zzafy.zzaah;
		zzafy.zzaah = zzafy.zzabv & zzafy.zzaah;
		zzafy.zzaar = zzafy.zzaaf & zzafy.zzaap;
		zzafy.zzaar = zzafy.zzzx ^ zzafy.zzaar;
		// zzabb reads zzaar before the next line overwrites zzaar, so both hold zzaar & zzaan.
		// zzabb later absorbs zzabl, while zzaar later absorbs zzack.
		zzafy.zzabb = zzafy.zzaar & zzafy.zzaan;
		zzafy.zzaar = zzafy.zzaar & zzafy.zzaan;
		zzafy.zzaap = zzafy.zzaaf & zzafy.zzaap;
		zzafy.zzacw = zzafy.zzzx & ~zzafy.zzzp;
		zzafy.zzaet = zzafy.zzaan & ~zzafy.zzacw;
		zzafy.zzaet = zzafy.zzaeb ^ zzafy.zzaet;
		zzafy.zzace = zzafy.zzaet ^ zzafy.zzace;
		zzafy.zzaet = zzafy.zzaaf & ~zzafy.zzacw;
		zzafy.zzaet = zzafy.zzaen ^ zzafy.zzaet;
		zzafy.zzady = zzafy.zzaet ^ zzafy.zzady;
		zzafy.zzacq = zzafy.zzady ^ zzafy.zzacq;
		zzafy.zzaah = zzafy.zzacq ^ zzafy.zzaah;
		// zzaao takes this stage's result; it is read again much later as a mask against zzadc and
		// zzadm.
		zzafy.zzaao = zzafy.zzaah ^ zzafy.zzaao;
		zzafy.zzacw = zzafy.zzaaf & zzafy.zzacw;
		// zzaah is reset to zzzp | zzzx. Every read of it down to its next reset sees this OR, not
		// the earlier zzaah chain.
		zzafy.zzaah = zzafy.zzzp | zzafy.zzzx;
		zzafy.zzabl = zzafy.zzaah ^ zzafy.zzabl;
		zzafy.zzabx = zzafy.zzabl ^ zzafy.zzabx;
		zzafy.zzabx = zzafy.zzaav | zzafy.zzabx;
		zzafy.zzabx = zzafy.zzadw ^ zzafy.zzabx;
		zzafy.zzabb = zzafy.zzabl ^ zzafy.zzabb;
		zzafy.zzabl = zzafy.zzaaf & ~zzafy.zzaah;
		zzafy.zzabl = zzafy.zzabl & zzafy.zzaan;
		zzafy.zzabl = zzafy.zzacw ^ zzafy.zzabl;
		zzafy.zzabs = zzafy.zzabl ^ zzafy.zzabs;
		zzafy.zzabs = zzafy.zzabv & ~zzafy.zzabs;
		zzafy.zzabs = zzafy.zzace ^ zzafy.zzabs;
		// zzabs is complete once zzys is XORed in, and it is not reassigned later in the pass. It
		// is read again in the zzaen and zzzi blocks; here zzace takes zzabs & ~zzabi.
		zzafy.zzabs = zzafy.zzabs ^ zzafy.zzys;
		zzafy.zzace = zzafy.zzabs & ~zzafy.zzabi;
		zzafy.zzack = zzafy.zzaah ^ zzafy.zzack;
		zzafy.zzaar = zzafy.zzack ^ zzafy.zzaar;
		zzafy.zzack = zzafy.zzaaf & ~zzafy.zzaah;
		zzafy.zzack = zzafy.zzaen ^ zzafy.zzack;
		zzafy.zzaap = zzafy.zzaah ^ zzafy.zzaap;
		zzafy.zzaap = zzafy.zzaan & ~zzafy.zzaap;
		zzafy.zzaap = zzafy.zzaeg ^ zzafy.zzaap;
		zzafy.zzaby = zzafy.zzaah ^ zzafy.zzaby;
		zzafy.zzaah = zzafy.zzaan & ~zzafy.zzaby;
		zzafy.zzaah = zzafy.zzaer ^ zzafy.zzaah;
		zzafy.zzaah = zzafy.zzaav | zzafy.zzaah;
		zzafy.zzaah = zzafy.zzaap ^ zzafy.zzaah;
		zzafy.zzaah = zzafy.zzabv & zzafy.zzaah;
		zzafy.zzaby = zzafy.zzaan & ~zzafy.zzaby;
		zzafy.zzaby = zzafy.zzack ^ zzafy.zzaby;
		zzafy.zzaby = zzafy.zzaby & ~zzafy.zzaav;
		zzafy.zzaby = zzafy.zzaar ^ zzafy.zzaby;
		zzafy.zzaby = zzafy.zzabv & ~zzafy.zzaby;
		zzafy.zzaby = zzafy.zzabx ^ zzafy.zzaby;
		// zzyu, and zzade a few lines later, get this stage's results folded in. Both are read in
		// later stages: zzyu to mask the zzabr and zzadk terms, and zzade to split zzabe and
		// zzadd.
		zzafy.zzyu = zzafy.zzaby ^ zzafy.zzyu;
		zzafy.zzaby = zzafy.zzaan & zzafy.zzzp;
		zzafy.zzaby = zzafy.zzaeb ^ zzafy.zzaby;
		zzafy.zzaby = zzafy.zzaav | zzafy.zzaby;
		zzafy.zzaby = zzafy.zzabb ^ zzafy.zzaby;
		zzafy.zzaah = zzafy.zzaby ^ zzafy.zzaah;
		zzafy.zzade = zzafy.zzaah ^ zzafy.zzade;
		// The next stage folds zzyk and zzaak into zzacy and then into zzaat. The block below
		// combines zzaat with zzyr, zzyz, zzaal, zzzn, zzaaw and others.
		zzafy.zzzt = zzafy.zzyk | zzafy.zzzt;
		zzafy.zzzt = zzafy.zzaak ^ zzafy.zzzt;
		zzafy.zzacy = zzafy.zzzt ^ zzafy.zzacy;
		zzafy.zzaat = zzafy.zzacy ^ zzafy.zzaat;
		// zzacy = zzyr ^ (zzaat | zzyr) equals zzaat & ~zzyr: it is 1 for zzaat=1 and zzyr=0, and
		// 0 whenever zzyr is 1.
		zzafy.zzacy = zzafy.zzaat | zzafy.zzyr;
		zzafy.zzacy = zzafy.zzyr ^ zzafy.zzacy;
		zzafy.zzacy = zzafy.zzyz & zzafy.zzacy;
		zzafy.zzacy = zzafy.zzaat ^ zzafy.zzacy;
		zzafy.zzzt = zzafy.zzaaw & ~zzafy.zzaat;
		zzafy.zzzt = zzafy.zzyx ^ zzafy.zzzt;
		zzafy.zzaak = zzafy.zzzn & ~zzafy.zzaat;
		zzafy.zzaak = zzafy.zzaaw ^ zzafy.zzaak;
		// zzaah and zzaby take zzaal & zzaak and zzaal & ~zzaak, splitting the bits of zzaal by
		// zzaak; the two never share a set bit.
		zzafy.zzaah = zzafy.zzaal & zzafy.zzaak;
		zzafy.zzaby = zzafy.zzaal & ~zzafy.zzaak;
		zzafy.zzabb = zzafy.zzaaw & ~zzafy.zzaat;
		zzafy.zzabb = zzafy.zzabb & ~zzafy.zzaal;
		zzafy.zzabb = zzafy.zzyr & ~zzafy.zzabb;
		zzafy.zzaeb = zzafy.zzzx & ~zzafy.zzaat;
		zzafy.zzaeb = zzafy.zzaeb & ~zzafy.zzzp;
		// zzaat | zzadg is rebuilt several times below instead of being kept, because each copy
		// sits in a scratch field that the next gate overwrites. zzadg itself stays unchanged
		// until it is rewritten near the end of this stage.
		zzafy.zzabx = zzafy.zzaat | zzafy.zzads;
		zzafy.zzabx = zzafy.zzadg ^ zzafy.zzabx;
		zzafy.zzaar = zzafy.zzaax & ~zzafy.zzaat;
		zzafy.zzaar = zzafy.zzadr ^ zzafy.zzaar;
		zzafy.zzaar = zzafy.zzyz & ~zzafy.zzaar;
		zzafy.zzack = zzafy.zzyx & ~zzafy.zzaat;
		zzafy.zzack = zzafy.zzzv ^ zzafy.zzack;
		zzafy.zzack = zzafy.zzaal & ~zzafy.zzack;
		zzafy.zzack = zzafy.zzzt ^ zzafy.zzack;
		zzafy.zzack = zzafy.zzyr & zzafy.zzack;
		zzafy.zzzt = zzafy.zzaat | zzafy.zzzv;
		zzafy.zzzt = zzafy.zzyl ^ zzafy.zzzt;
		zzafy.zzaah = zzafy.zzzt ^ zzafy.zzaah;
		zzafy.zzzt = zzafy.zzaaw & ~zzafy.zzaat;
		zzafy.zzzt = zzafy.zzzv ^ zzafy.zzzt;
		zzafy.zzzt = zzafy.zzaal & ~zzafy.zzzt;
		zzafy.zzaap = zzafy.zzzx & ~zzafy.zzaat;
		zzafy.zzaap = zzafy.zzaax ^ zzafy.zzaap;
		zzafy.zzaap = zzafy.zzaap & zzafy.zzyz;
		zzafy.zzaap = zzafy.zzadv ^ zzafy.zzaap;
		zzafy.zzaax = zzafy.zzaat | zzafy.zzadg;
		zzafy.zzaax = zzafy.zzyr ^ zzafy.zzaax;
		zzafy.zzaer = zzafy.zzyz | zzafy.zzaax;
		zzafy.zzaer = zzafy.zzadv ^ zzafy.zzaer;
		zzafy.zzaer = zzafy.zzaer & ~zzafy.zzzp;
		zzafy.zzaax = zzafy.zzaax & ~zzafy.zzyz;
		zzafy.zzads = zzafy.zzads & ~zzafy.zzaat;
		zzafy.zzads = zzafy.zzzx ^ zzafy.zzads;
		zzafy.zzads = zzafy.zzyz & ~zzafy.zzads;
		zzafy.zzads = zzafy.zzabx ^ zzafy.zzads;
		zzafy.zzads = zzafy.zzzp | zzafy.zzads;
		zzafy.zzabx = zzafy.zzaat | zzafy.zzadx;
		zzafy.zzabx = zzafy.zzaaw ^ zzafy.zzabx;
		zzafy.zzaeg = zzafy.zzzv ^ zzafy.zzaat;
		// zzaag, zzadx, zzacm, zzadr, zzabk and zzyl each combine zzaat with their own value from
		// before this stage, so values already present when the call began enter the block here.
		zzafy.zzaag = zzafy.zzaat | zzafy.zzaag;
		zzafy.zzaag = zzafy.zzyr ^ zzafy.zzaag;
		zzafy.zzadx = zzafy.zzaat | zzafy.zzadx;
		zzafy.zzadx = zzafy.zzyx ^ zzafy.zzadx;
		zzafy.zzaby = zzafy.zzadx ^ zzafy.zzaby;
		// zzadx = zzadv ^ (zzadv & ~zzaat) equals zzadv & zzaat. With zzadv=1 and zzaat=1, the
		// first step gives 0 and the second 1; with zzaat=0, the steps give 1 and then 0.
		zzafy.zzadx = zzafy.zzadv & ~zzafy.zzaat;
		zzafy.zzadx = zzafy.zzadv ^ zzafy.zzadx;
		zzafy.zzadx = zzafy.zzadx & ~zzafy.zzyz;
		zzafy.zzadx = zzafy.zzzp | zzafy.zzadx;
		zzafy.zzaen = zzafy.zzzn & ~zzafy.zzaat;
		zzafy.zzaen = zzafy.zzzl ^ zzafy.zzaen;
		zzafy.zzaen = zzafy.zzaal & ~zzafy.zzaen;
		zzafy.zzzl = zzafy.zzzn ^ zzafy.zzaat;
		zzafy.zzabm = zzafy.zzzl ^ zzafy.zzabm;
		zzafy.zzack = zzafy.zzabm ^ zzafy.zzack;
		zzafy.zzadv = zzafy.zzaat | zzafy.zzadv;
		zzafy.zzadv = zzafy.zzabf ^ zzafy.zzadv;
		zzafy.zzadv = zzafy.zzzp | zzafy.zzadv;
		zzafy.zzadv = zzafy.zzaag ^ zzafy.zzadv;
		// Where zzzh is 1, this OR forces the term to 1, so in those bit lanes zzaai below is
		// XORed with the complement of zzads.
		zzafy.zzadv = zzafy.zzzh | zzafy.zzadv;
		zzafy.zzacm = zzafy.zzacm & ~zzafy.zzaat;
		zzafy.zzacm = zzafy.zzzv ^ zzafy.zzacm;
		zzafy.zzacm = zzafy.zzaal & ~zzafy.zzacm;
		zzafy.zzacm = zzafy.zzaeg ^ zzafy.zzacm;
		zzafy.zzadr = zzafy.zzadr ^ zzafy.zzaat;
		zzafy.zzaar = zzafy.zzadr ^ zzafy.zzaar;
		zzafy.zzads = zzafy.zzaar ^ zzafy.zzads;
		zzafy.zzadv = zzafy.zzads ^ zzafy.zzadv;
		zzafy.zzaai = zzafy.zzadv ^ zzafy.zzaai;
		// zzadv, zzads and zzaar all start as zzaai | zzzs, and zzadr takes zzzs & ~zzaai. Each
		// copy is later XORed with a different zzyo-based term.
		zzafy.zzadv = zzafy.zzaai | zzafy.zzzs;
		zzafy.zzads = zzafy.zzaai | zzafy.zzzs;
		zzafy.zzaar = zzafy.zzaai | zzafy.zzzs;
		zzafy.zzadr = zzafy.zzzs & ~zzafy.zzaai;
		zzafy.zzabk = zzafy.zzabk ^ zzafy.zzaat;
		zzafy.zzaeg = zzafy.zzaal & zzafy.zzabk;
		zzafy.zzaeg = zzafy.zzabx ^ zzafy.zzaeg;
		zzafy.zzabx = zzafy.zzyr & ~zzafy.zzaeg;
		zzafy.zzabx = zzafy.zzaeg ^ zzafy.zzabx;
		zzafy.zzabx = zzafy.zzabx & ~zzafy.zzaad;
		zzafy.zzaeg = zzafy.zzaal & zzafy.zzabk;
		zzafy.zzaeg = zzafy.zzzl ^ zzafy.zzaeg;
		zzafy.zzaeg = zzafy.zzyr & zzafy.zzaeg;
		zzafy.zzaeg = zzafy.zzacm ^ zzafy.zzaeg;
		zzafy.zzabx = zzafy.zzaeg ^ zzafy.zzabx;
		// zzym gets this stage's second result; the zzadp block and the zzzi block both read it.
		zzafy.zzym = zzafy.zzabx ^ zzafy.zzym;
		zzafy.zzabk = zzafy.zzabk | zzafy.zzaal;
		zzafy.zzabk = zzafy.zzyr & ~zzafy.zzabk;
		zzafy.zzabx = zzafy.zzaat | zzafy.zzadg;
		zzafy.zzabx = zzafy.zzabx & ~zzafy.zzzp;
		zzafy.zzabx = zzafy.zzacy ^ zzafy.zzabx;
		zzafy.zzabx = zzafy.zzabx & ~zzafy.zzzh;
		zzafy.zzacy = zzafy.zzaat | zzafy.zzaaw;
		zzafy.zzacy = zzafy.zzzn ^ zzafy.zzacy;
		zzafy.zzzt = zzafy.zzacy ^ zzafy.zzzt;
		zzafy.zzabb = zzafy.zzzt ^ zzafy.zzabb;
		zzafy.zzabz = zzafy.zzacy ^ zzafy.zzabz;
		zzafy.zzabz = zzafy.zzyr & ~zzafy.zzabz;
		zzafy.zzabz = zzafy.zzaby ^ zzafy.zzabz;
		zzafy.zzaby = zzafy.zzaat | zzafy.zzadg;
		zzafy.zzaby = zzafy.zzadg ^ zzafy.zzaby;
		zzafy.zzaeb = zzafy.zzaby ^ zzafy.zzaeb;
		zzafy.zzaeb = zzafy.zzaeb | zzafy.zzzh;
		zzafy.zzaby = zzafy.zzaat | zzafy.zzzn;
		zzafy.zzaby = zzafy.zzaal & ~zzafy.zzaby;
		zzafy.zzaby = zzafy.zzyx ^ zzafy.zzaby;
		zzafy.zzaby = zzafy.zzyr & ~zzafy.zzaby;
		zzafy.zzaby = zzafy.zzzv ^ zzafy.zzaby;
		zzafy.zzaby = zzafy.zzaby | zzafy.zzaad;
		zzafy.zzaby = zzafy.zzack ^ zzafy.zzaby;
		// zzzg is updated and compared with zzyy at once. zzzg, zzyy and zzzo are the inputs of
		// the zzzo block further down.
		zzafy.zzzg = zzafy.zzaby ^ zzafy.zzzg;
		zzafy.zzaby = zzafy.zzyy & ~zzafy.zzzg;
		zzafy.zzack = zzafy.zzzg ^ zzafy.zzyy;
		zzafy.zzyx = zzafy.zzaal & ~zzafy.zzaat;
		zzafy.zzyx = zzafy.zzaak ^ zzafy.zzyx;
		zzafy.zzabk = zzafy.zzyx ^ zzafy.zzabk;
		zzafy.zzabk = zzafy.zzaad | zzafy.zzabk;
		zzafy.zzabk = zzafy.zzabb ^ zzafy.zzabk;
		zzafy.zzyo = zzafy.zzabk ^ zzafy.zzyo;
		// Until zzadn is rebuilt, every value assigned here is a gate over zzyo, zzzs and zzaai
		// only, including the four copies made above. For example, zzzt = zzyo ^ (zzaai | zzyo)
		// equals zzaai & ~zzyo: with zzaai=1 and zzyo=0, the OR is 1 and the result is 1.
		zzafy.zzabk = zzafy.zzyo & ~zzafy.zzaai;
		zzafy.zzabb = zzafy.zzyo & ~zzafy.zzzs;
		// zzyx, zzaak and zzacy all receive zzabb & ~zzaai. zzaak and zzacy are later XORed with
		// different terms, so they diverge.
		zzafy.zzyx = zzafy.zzabb & ~zzafy.zzaai;
		zzafy.zzaak = zzafy.zzabb & ~zzafy.zzaai;
		zzafy.zzacy = zzafy.zzabb & ~zzafy.zzaai;
		zzafy.zzzt = zzafy.zzaai | zzafy.zzyo;
		zzafy.zzzt = zzafy.zzyo ^ zzafy.zzzt;
		zzafy.zzaeg = zzafy.zzzs ^ zzafy.zzyo;
		zzafy.zzacm = zzafy.zzaeg & ~zzafy.zzaai;
		zzafy.zzabk = zzafy.zzaeg ^ zzafy.zzabk;
		zzafy.zzzl = zzafy.zzaeg & ~zzafy.zzaai;
		zzafy.zzaeg = zzafy.zzaai | zzafy.zzaeg;
		zzafy.zzaeg = zzafy.zzzs ^ zzafy.zzaeg;
		zzafy.zzaar = zzafy.zzyo ^ zzafy.zzaar;
		zzafy.zzabf = zzafy.zzaai | zzafy.zzyo;
		zzafy.zzabf = zzafy.zzabb ^ zzafy.zzabf;
		zzafy.zzabm = zzafy.zzyo ^ zzafy.zzaai;
		zzafy.zzabl = zzafy.zzyo & ~zzafy.zzaai;
		zzafy.zzacw = zzafy.zzyo & ~zzafy.zzaai;
		zzafy.zzadw = zzafy.zzzs | zzafy.zzyo;
		zzafy.zzadr = zzafy.zzadw ^ zzafy.zzadr;
		zzafy.zzacq = zzafy.zzaai | zzafy.zzadw;
		zzafy.zzacq = zzafy.zzabb ^ zzafy.zzacq;
		zzafy.zzacy = zzafy.zzadw ^ zzafy.zzacy;
		zzafy.zzacw = zzafy.zzadw ^ zzafy.zzacw;
		// zzadw & ~zzyo, with zzadw = zzzs | zzyo, equals zzzs & ~zzyo; it is XORed onto the zzaai
		// | zzzs copy held in zzadv.
		zzafy.zzabb = zzafy.zzadw & ~zzafy.zzyo;
		zzafy.zzadv = zzafy.zzabb ^ zzafy.zzadv;
		zzafy.zzabb = zzafy.zzaai | zzafy.zzadw;
		zzafy.zzady = zzafy.zzaai | zzafy.zzyo;
		zzafy.zzaet = zzafy.zzzs & ~zzafy.zzyo;
		zzafy.zzaeu = zzafy.zzaet & ~zzafy.zzaai;
		zzafy.zzaeu = zzafy.zzzs ^ zzafy.zzaeu;
		zzafy.zzabl = zzafy.zzaet ^ zzafy.zzabl;
		zzafy.zzyn = zzafy.zzaet & ~zzafy.zzaai;
		zzafy.zzyn = zzafy.zzadw ^ zzafy.zzyn;
		zzafy.zzzl = zzafy.zzaet ^ zzafy.zzzl;
		zzafy.zzaet = zzafy.zzzs & zzafy.zzyo;
		zzafy.zzacm = zzafy.zzaet ^ zzafy.zzacm;
		zzafy.zzads = zzafy.zzaet ^ zzafy.zzads;
		zzafy.zzaak = zzafy.zzaet ^ zzafy.zzaak;
		zzafy.zzaef = zzafy.zzaai | zzafy.zzaet;
		zzafy.zzaef = zzafy.zzzs ^ zzafy.zzaef;
		// Here zzaet = zzyo & ~(zzzs & zzyo), which equals zzyo & ~zzzs.
		zzafy.zzaet = zzafy.zzyo & ~zzafy.zzaet;
		// zzadn is rebuilt from zzadg and zzaat, which ends the three-input block and returns to
		// the zzaat gates.
		zzafy.zzadn = zzafy.zzadg & ~zzafy.zzaat;
		zzafy.zzadn = zzafy.zzzx ^ zzafy.zzadn;
		zzafy.zzacr = zzafy.zzadn ^ zzafy.zzacr;
		zzafy.zzacr = zzafy.zzacr & ~zzafy.zzzp;
		zzafy.zzacr = zzafy.zzaap ^ zzafy.zzacr;
		zzafy.zzacr = zzafy.zzzh | zzafy.zzacr;
		zzafy.zzaax = zzafy.zzadn ^ zzafy.zzaax;
		zzafy.zzaer = zzafy.zzaax ^ zzafy.zzaer;
		zzafy.zzaeb = zzafy.zzaer ^ zzafy.zzaeb;
		// zzadc takes the stage result and at once masks zzyo and zzaao into zzaeb and zzaer.
		zzafy.zzadc = zzafy.zzaeb ^ zzafy.zzadc;
		zzafy.zzaeb = zzafy.zzyo & ~zzafy.zzadc;
		zzafy.zzaer = zzafy.zzaao & ~zzafy.zzadc;
		zzafy.zzyl = zzafy.zzyl & ~zzafy.zzaat;
		zzafy.zzyl = zzafy.zzaaw ^ zzafy.zzyl;
		zzafy.zzaen = zzafy.zzyl ^ zzafy.zzaen;
		zzafy.zzaen = zzafy.zzyr & zzafy.zzaen;
		zzafy.zzaen = zzafy.zzaah ^ zzafy.zzaen;
		zzafy.zzaen = zzafy.zzaad | zzafy.zzaen;
		zzafy.zzaen = zzafy.zzabz ^ zzafy.zzaen;
		// zzaen is finished by the XOR with zzza. It is then split against zzabi into zzabz (OR)
		// and zzaah (AND-NOT), and zzyl takes zzabs | zzaen.
		zzafy.zzaen = zzafy.zzaen ^ zzafy.zzza;
		zzafy.zzabz = zzafy.zzabi | zzafy.zzaen;
		zzafy.zzaah = zzafy.zzaen & ~zzafy.zzabi;
		zzafy.zzyl = zzafy.zzabs | zzafy.zzaen;
		// zzadg is rewritten only now, after every read of its older value in this stage; moving
		// this earlier would change each zzaat | zzadg term above.
		zzafy.zzadg = zzafy.zzadg & ~zzafy.zzaat;
		zzafy.zzadg = zzafy.zzadg & ~zzafy.zzyz;
		zzafy.zzadg = zzafy.zzaat ^ zzafy.zzadg;
		zzafy.zzadg = zzafy.zzzp | zzafy.zzadg;
		zzafy.zzadg = zzafy.zzacj ^ zzafy.zzadg;
		zzafy.zzabx = zzafy.zzadg ^ zzafy.zzabx;
		// zzzq is updated here, but the zzyk & zzzq gate near the start of the pass already read
		// its value from before the call.
		zzafy.zzzq = zzafy.zzabx ^ zzafy.zzzq;
		zzafy.zzabx = zzafy.zzzx & ~zzafy.zzaat;
		zzafy.zzabx = zzafy.zzyr ^ zzafy.zzabx;
		zzafy.zzabx = zzafy.zzabx & ~zzafy.zzyz;
		zzafy.zzabx = zzafy.zzaag ^ zzafy.zzabx;
		zzafy.zzadx = zzafy.zzabx ^ zzafy.zzadx;
		zzafy.zzacr = zzafy.zzadx ^ zzafy.zzacr;
		zzafy.zzaam = zzafy.zzacr ^ zzafy.zzaam;
		zzafy.zzacr = zzafy.zzaam | zzafy.zzaes;
		// The next stage builds zzyt from zzyk, zzaau and zzaej. zzyt is then gated with zzado,
		// zzabv, zzacs and zzacv down to the zzzo update.
		zzafy.zzaej = zzafy.zzaej & ~zzafy.zzyk;
		zzafy.zzaej = zzafy.zzzb ^ zzafy.zzaej;
		zzafy.zzaej = zzafy.zzaau & zzafy.zzaej;
		zzafy.zzaej = zzafy.zzaay ^ zzafy.zzaej;
		zzafy.zzyt = zzafy.zzaej ^ zzafy.zzyt;
		zzafy.zzaej = zzafy.zzaec ^ zzafy.zzyt;
		// zzzb and zzaay split zzyt & ~zzado by zzabv, one by AND and one by AND-NOT, so zzzb must
		// read zzaay before the next line overwrites it.
		zzafy.zzaay = zzafy.zzyt & ~zzafy.zzado;
		zzafy.zzzb = zzafy.zzabv & zzafy.zzaay;
		zzafy.zzaay = zzafy.zzabv & ~zzafy.zzaay;
		zzafy.zzaay = zzafy.zzael ^ zzafy.zzaay;
		zzafy.zzaay = zzafy.zzacs & zzafy.zzaay;
		zzafy.zzadx = zzafy.zzyt & ~zzafy.zzacv;
		zzafy.zzadx = zzafy.zzado ^ zzafy.zzadx;
		zzafy.zzadx = zzafy.zzabv & zzafy.zzadx;
		zzafy.zzabx = zzafy.zzyt & ~zzafy.zzado;
		zzafy.zzabx = zzafy.zzacv ^ zzafy.zzabx;
		zzafy.zzaag = zzafy.zzabv & zzafy.zzabx;
		zzafy.zzaag = zzafy.zzaej ^ zzafy.zzaag;
		zzafy.zzaay = zzafy.zzaag ^ zzafy.zzaay;
		zzafy.zzaag = zzafy.zzabv | zzafy.zzabx;
		zzafy.zzaag = zzafy.zzacs & zzafy.zzaag;
		zzafy.zzaej = zzafy.zzyt & zzafy.zzado;
		zzafy.zzaej = zzafy.zzabn ^ zzafy.zzaej;
		zzafy.zzadg = zzafy.zzabv & zzafy.zzaej;
		zzafy.zzaej = zzafy.zzabv & zzafy.zzaej;
		zzafy.zzacj = zzafy.zzyt & zzafy.zzado;
		zzafy.zzacj = zzafy.zzacv ^ zzafy.zzacj;
		zzafy.zzacj = zzafy.zzabv & ~zzafy.zzacj;
		// zzyt & ~zzado is recomputed into several scratch fields, because each copy is consumed
		// by a separate chain before the next copy is made.
		zzafy.zzaaw = zzafy.zzyt & ~zzafy.zzado;
		zzafy.zzaaw = zzafy.zzabn ^ zzafy.zzaaw;
		zzafy.zzaej = zzafy.zzaaw ^ zzafy.zzaej;
		zzafy.zzaej = zzafy.zzacs & ~zzafy.zzaej;
		zzafy.zzaaw = zzafy.zzyt & ~zzafy.zzado;
		zzafy.zzaaw = zzafy.zzael ^ zzafy.zzaaw;
		zzafy.zzaaw = zzafy.zzabv & zzafy.zzaaw;
		zzafy.zzaaw = zzafy.zzacs & ~zzafy.zzaaw;
		zzafy.zzabn = zzafy.zzael ^ zzafy.zzyt;
		zzafy.zzadx = zzafy.zzabn ^ zzafy.zzadx;
		zzafy.zzabn = zzafy.zzabn & ~zzafy.zzabv;
		zzafy.zzabu = zzafy.zzyt & ~zzafy.zzabu;
		zzafy.zzabu = zzafy.zzael ^ zzafy.zzabu;
		zzafy.zzabn = zzafy.zzabu ^ zzafy.zzabn;
		zzafy.zzabn = zzafy.zzacs & zzafy.zzabn;
		zzafy.zzabn = zzafy.zzadx ^ zzafy.zzabn;
		zzafy.zzabn = zzafy.zzaav | zzafy.zzabn;
		zzafy.zzadx = zzafy.zzado ^ zzafy.zzyt;
		zzafy.zzadx = zzafy.zzabv & zzafy.zzadx;
		zzafy.zzadx = zzafy.zzabu ^ zzafy.zzadx;
		zzafy.zzabu = zzafy.zzyt & ~zzafy.zzabc;
		zzafy.zzzb = zzafy.zzabu ^ zzafy.zzzb;
		zzafy.zzaej = zzafy.zzzb ^ zzafy.zzaej;
		zzafy.zzaej = zzafy.zzaej & zzafy.zzaav;
		zzafy.zzaec = zzafy.zzyt & ~zzafy.zzaec;
		zzafy.zzaec = zzafy.zzabc ^ zzafy.zzaec;
		zzafy.zzadt = zzafy.zzaec ^ zzafy.zzadt;
		zzafy.zzadt = zzafy.zzacs & ~zzafy.zzadt;
		zzafy.zzadt = zzafy.zzaav & ~zzafy.zzadt;
		zzafy.zzadt = zzafy.zzaay ^ zzafy.zzadt;
		zzafy.zzzy = zzafy.zzadt ^ zzafy.zzzy;
		zzafy.zzadg = zzafy.zzaec ^ zzafy.zzadg;
		zzafy.zzadg = zzafy.zzacs & zzafy.zzadg;
		zzafy.zzadg = zzafy.zzadx ^ zzafy.zzadg;
		zzafy.zzadg = zzafy.zzadg & zzafy.zzaav;
		zzafy.zzadx = zzafy.zzyt & zzafy.zzado;
		zzafy.zzadx = zzafy.zzado ^ zzafy.zzadx;
		zzafy.zzadx = zzafy.zzabv & ~zzafy.zzadx;
		zzafy.zzadx = zzafy.zzabx ^ zzafy.zzadx;
		zzafy.zzaaw = zzafy.zzadx ^ zzafy.zzaaw;
		zzafy.zzadg = zzafy.zzaaw ^ zzafy.zzadg;
		zzafy.zzzo = zzafy.zzadg ^ zzafy.zzzo;
		// The block from here builds gates over zzzo, zzzg, zzyy and zzaes, with zzaam used for
		// zzaec. For example, zzzo & ~(zzzo & ~zzzg) reduces to zzzo & zzzg, so zzadx becomes
		// (zzzo & zzzg) ^ zzyy; with zzzo=1 and zzzg=1 that is 1 ^ zzyy.
		zzafy.zzadg = zzafy.zzzo & ~zzafy.zzzg;
		zzafy.zzadx = zzafy.zzzo & ~zzafy.zzadg;
		zzafy.zzadx = zzafy.zzadx ^ zzafy.zzyy;
		zzafy.zzabx = zzafy.zzaes | zzafy.zzzo;
		zzafy.zzaec = zzafy.zzaam | zzafy.zzabx;
		zzafy.zzadt = zzafy.zzzo & ~zzafy.zzaes;
		// zzaay = zzzo & ~(zzzo & ~zzaes) reduces to zzzo & zzaes.
		zzafy.zzaay = zzafy.zzzo & ~zzafy.zzadt;
		zzafy.zzabc = zzafy.zzyy & ~zzafy.zzzo;
		zzafy.zzzb = zzafy.zzzo & zzafy.zzzg;
		zzafy.zzabc = zzafy.zzzb ^ zzafy.zzabc;
		zzafy.zzabu = zzafy.zzyy & zzafy.zzzb;
		zzafy.zzael = zzafy.zzaes ^ zzafy.zzzo;
		zzafy.zzaax = zzafy.zzyy & zzafy.zzzo;
		zzafy.zzaax = zzafy.zzadg ^ zzafy.zzaax;
		zzafy.zzadn = zzafy.zzyy & zzafy.zzzo;
		zzafy.zzadn = zzafy.zzzb ^ zzafy.zzadn;
		zzafy.zzzb = zzafy.zzzg & ~zzafy.zzzo;
		zzafy.zzaap = zzafy.zzzb | zzafy.zzzo;
		zzafy.zzaap = zzafy.zzaap ^ zzafy.zzyy;
		zzafy.zzabu = zzafy.zzzb ^ zzafy.zzabu;
		zzafy.zzabw = zzafy.zzyy & zzafy.zzzo;
		zzafy.zzabw = zzafy.zzzb ^ zzafy.zzabw;
		zzafy.zzzb = zzafy.zzyy & ~zzafy.zzzo;
		zzafy.zzzb = zzafy.zzadg ^ zzafy.zzzb;
		zzafy.zzaba = zzafy.zzyy & ~zzafy.zzzo;
		zzafy.zzaab = zzafy.zzaes & ~zzafy.zzzo;
		zzafy.zzadf = zzafy.zzzo | zzafy.zzaab;
		zzafy.zzacc = zzafy.zzzg ^ zzafy.zzzo;
		zzafy.zzaee = zzafy.zzyy & ~zzafy.zzacc;
		zzafy.zzaee = zzafy.zzacc ^ zzafy.zzaee;
		zzafy.zzabt = zzafy.zzyy & zzafy.zzacc;
		zzafy.zzabt = zzafy.zzacc ^ zzafy.zzabt;
		zzafy.zzaba = zzafy.zzacc ^ zzafy.zzaba;
		zzafy.zzaea = zzafy.zzyy & zzafy.zzacc;
		zzafy.zzaea = zzafy.zzzo ^ zzafy.zzaea;
		zzafy.zzact = zzafy.zzyy & zzafy.zzzo;
		zzafy.zzact = zzafy.zzzg ^ zzafy.zzact;
		zzafy.zzadh = zzafy.zzaes & zzafy.zzzo;
		zzafy.zzabn = zzafy.zzaaw ^ zzafy.zzabn;
		// zzzk and zzyw take the results of the zzyt stage; zzaeb is then masked by the new zzyw.
		zzafy.zzzk = zzafy.zzabn ^ zzafy.zzzk;
		zzafy.zzabr = zzafy.zzyt & zzafy.zzabr;
		zzafy.zzabr = zzafy.zzado ^ zzafy.zzabr;
		zzafy.zzacj = zzafy.zzabr ^ zzafy.zzacj;
		zzafy.zzaag = zzafy.zzacj ^ zzafy.zzaag;
		zzafy.zzaej = zzafy.zzaag ^ zzafy.zzaej;
		zzafy.zzyw = zzafy.zzaej ^ zzafy.zzyw;
		zzafy.zzaeb = zzafy.zzyw & ~zzafy.zzaeb;
		// The next stage folds zzyk, zzys and zzaau into zzaei. The lines after it gate zzaei
		// against zzaep, zzzd, zzabh and zzadb.
		zzafy.zzza = zzafy.zzza & zzafy.zzyk;
		zzafy.zzza = zzafy.zzaaz ^ zzafy.zzza;
		zzafy.zzza = zzafy.zzys | zzafy.zzza;
		zzafy.zzaci = zzafy.zzza ^ zzafy.zzaci;
		zzafy.zzaci = zzafy.zzaci & ~zzafy.zzaau;
		zzafy.zzaci = zzafy.zzadi ^ zzafy.zzaci;
		zzafy.zzaei = zzafy.zzaci ^ zzafy.zzaei;
		// zzadi and zzaci both end up as zzzd | (zzaei & ~zzaep), which gives two copies that
		// later absorb different terms.
		zzafy.zzaci = zzafy.zzaei & ~zzafy.zzaep;
		zzafy.zzadi = zzafy.zzzd | zzafy.zzaci;
		zzafy.zzaci = zzafy.zzzd | zzafy.zzaci;
		zzafy.zzaca = zzafy.zzaei & zzafy.zzaca;
		zzafy.zzaca = zzafy.zzaev ^ zzafy.zzaca;
		zzafy.zzaca = zzafy.zzabh & ~zzafy.zzaca;
		zzafy.zzaeo = zzafy.zzaei & ~zzafy.zzaeo;
		zzafy.zzaeo = zzafy.zzaex ^ zzafy.zzaeo;
		zzafy.zzaex = zzafy.zzaei & ~zzafy.zzaep;
		zzafy.zzaex = zzafy.zzaep ^ zzafy.zzaex;
		zzafy.zzaex = zzafy.zzzd & zzafy.zzaex;
		zzafy.zzacg = zzafy.zzaei & ~zzafy.zzacg;
		zzafy.zzacg = zzafy.zzacu ^ zzafy.zzacg;
		zzafy.zzacg = zzafy.zzabh & ~zzafy.zzacg;
		zzafy.zzaeh = zzafy.zzaeh & ~zzafy.zzaei;
		zzafy.zzacu = zzafy.zzaei & ~zzafy.zzzd;
		zzafy.zzaev = zzafy.zzaei & zzafy.zzaep;
		zzafy.zzza = zzafy.zzaei & ~zzafy.zzabj;
		zzafy.zzza = zzafy.zzach ^ zzafy.zzza;
		zzafy.zzys = zzafy.zzaei & zzafy.zzaek;
		zzafy.zzys = zzafy.zzadz ^ zzafy.zzys;
		zzafy.zzys = zzafy.zzabh & ~zzafy.zzys;
		zzafy.zzzm = zzafy.zzaei & ~zzafy.zzzm;
		zzafy.zzzm = zzafy.zzabe ^ zzafy.zzzm;
		// Where zzabh is 0, the AND-NOT clears zzzm, so the next XOR leaves zzzm equal to zzaeo in
		// those bit lanes.
		zzafy.zzzm = zzafy.zzabh & ~zzafy.zzzm;
		zzafy.zzzm = zzafy.zzaeo ^ zzafy.zzzm;
		zzafy.zzaeo = zzafy.zzaei & zzafy.zzaep;
		zzafy.zzaeo = zzafy.zzaep ^ zzafy.zzaeo;
		zzafy.zzaeo = zzafy.zzaeo & ~zzafy.zzzd;
		zzafy.zzabe = zzafy.zzaaq | zzafy.zzaei;
		zzafy.zzabe = zzafy.zzach ^ zzafy.zzabe;
		zzafy.zzys = zzafy.zzabe ^ zzafy.zzys;
		zzafy.zzabe = zzafy.zzaei & zzafy.zzach;
		zzafy.zzabe = zzafy.zzaeq ^ zzafy.zzabe;
		zzafy.zzabe = zzafy.zzabh & zzafy.zzabe;
		zzafy.zzabe = zzafy.zzadd ^ zzafy.zzabe;
		zzafy.zzabe = zzafy.zzadb & ~zzafy.zzabe;
		zzafy.zzabe = zzafy.zzzm ^ zzafy.zzabe;
		zzafy.zzaae = zzafy.zzabe ^ zzafy.zzaae;
		zzafy.zzacf = zzafy.zzaei & ~zzafy.zzacf;
		zzafy.zzacf = zzafy.zzaaq ^ zzafy.zzacf;
		zzafy.zzacf = zzafy.zzabh & zzafy.zzacf;
		zzafy.zzacf = zzafy.zzza ^ zzafy.zzacf;
		zzafy.zzadk = zzafy.zzaei & ~zzafy.zzadk;
		zzafy.zzadk = zzafy.zzaeq ^ zzafy.zzadk;
		zzafy.zzaca = zzafy.zzadk ^ zzafy.zzaca;
		zzafy.zzaek = zzafy.zzaei & zzafy.zzaek;
		zzafy.zzaek = zzafy.zzaem ^ zzafy.zzaek;
		zzafy.zzaek = zzafy.zzadb & ~zzafy.zzaek;
		zzafy.zzaek = zzafy.zzaca ^ zzafy.zzaek;
		zzafy.zzze = zzafy.zzaek ^ zzafy.zzze;
		// This block gates zzze, zzyo, zzadc and zzyw, with zzzu and zzade joining further down.
		// zzaem, zzaeq, zzaek and zzadk are reused for several values, so each read sees the
		// nearest assignment above it.
		zzafy.zzaek = zzafy.zzze | zzafy.zzyo;
		zzafy.zzaca = zzafy.zzze & ~zzafy.zzadc;
		// zzadk = zzze ^ ((zzze ^ zzyo) & ~zzadc) selects per bit: where zzadc is 1 it gives zzze,
		// and where zzadc is 0 it gives zzyo. It is then masked by zzyw.
		zzafy.zzaem = zzafy.zzze ^ zzafy.zzyo;
		zzafy.zzadk = zzafy.zzaem & ~zzafy.zzadc;
		zzafy.zzadk = zzafy.zzze ^ zzafy.zzadk;
		zzafy.zzadk = zzafy.zzyw & ~zzafy.zzadk;
		zzafy.zzaeq = zzafy.zzaem & ~zzafy.zzadc;
		zzafy.zzaeq = zzafy.zzaek ^ zzafy.zzaeq;
		zzafy.zzaeq = zzafy.zzyw & ~zzafy.zzaeq;
		zzafy.zzaek = zzafy.zzaem & ~zzafy.zzadc;
		zzafy.zzaek = zzafy.zzyo ^ zzafy.zzaek;
		zzafy.zzaeb = zzafy.zzaek ^ zzafy.zzaeb;
		zzafy.zzaca = zzafy.zzaem ^ zzafy.zzaca;
		zzafy.zzaca = zzafy.zzyw & zzafy.zzaca;
		zzafy.zzaek = zzafy.zzadc | zzafy.zzaem;
		zzafy.zzaek = zzafy.zzze ^ zzafy.zzaek;
		zzafy.zzaeq = zzafy.zzaek ^ zzafy.zzaeq;
		zzafy.zzaek = zzafy.zzadc | zzafy.zzaem;
		zzafy.zzaek = zzafy.zzaem ^ zzafy.zzaek;
		zzafy.zzaem = zzafy.zzaek & zzafy.zzyw;
		zzafy.zzaek = zzafy.zzaek & ~zzafy.zzyw;
		zzafy.zzza = zzafy.zzyo & ~zzafy.zzze;
		zzafy.zzaaq = zzafy.zzadc | zzafy.zzza;
		zzafy.zzabe = zzafy.zzyw & ~zzafy.zzza;
		zzafy.zzaem = zzafy.zzza ^ zzafy.zzaem;
		zzafy.zzaem = zzafy.zzzu | zzafy.zzaem;
		zzafy.zzzm = zzafy.zzza & ~zzafy.zzadc;
		zzafy.zzadd = zzafy.zzadc | zzafy.zzze;
		zzafy.zzadz = zzafy.zzyo & zzafy.zzze;
		zzafy.zzadd = zzafy.zzadz ^ zzafy.zzadd;
		zzafy.zzaca = zzafy.zzadd ^ zzafy.zzaca;
		zzafy.zzaem = zzafy.zzaca ^ zzafy.zzaem;
		zzafy.zzaca = zzafy.zzze & ~zzafy.zzyo;
		zzafy.zzadd = zzafy.zzaca & ~zzafy.zzadc;
		zzafy.zzadd = zzafy.zzza ^ zzafy.zzadd;
		zzafy.zzabe = zzafy.zzadd ^ zzafy.zzabe;
		zzafy.zzabe = zzafy.zzzu | zzafy.zzabe;
		zzafy.zzabe = zzafy.zzaeq ^ zzafy.zzabe;
		// zzaeq = zzade & ~zzabe must read zzabe before the next line replaces zzabe with zzabe &
		// ~zzade. If the two lines are swapped, zzaeq becomes plain zzade.
		zzafy.zzaeq = zzafy.zzade & ~zzafy.zzabe;
		zzafy.zzabe = zzafy.zzabe & ~zzafy.zzade;
		zzafy.zzadd = zzafy.zzyw & ~zzafy.zzaca;
		zzafy.zzadd = zzafy.zzzm ^ zzafy.zzadd;
		zzafy.zzadd = zzafy.zzadd & ~zzafy.zzzu;
		zzafy.zzaaq = zzafy.zzaca ^ zzafy.zzaaq;
		zzafy.zzadk = zzafy.zzaaq ^ zzafy.zzadk;
		zzafy.zzadd = zzafy.zzadk ^ zzafy.zzadd;
		zzafy.zzadk = zzafy.zzade | zzafy.zzadd;
		zzafy.zzadk = zzafy.zzaem ^ zzafy.zzadk;
		zzafy.zzyv = zzafy.zzadk ^ zzafy.zzyv;
		zzafy.zzadd = zzafy.zzadd & zzafy.zzade;
		zzafy.zzadd = zzafy.zzaem ^ zzafy.zzadd;
		zzafy.zzadd = zzafy.zzadd ^ zzafy.zzabh;
		zzafy.zzaek = zzafy.zzaca ^ zzafy.zzaek;
		zzafy.zzaek = zzafy.zzzu | zzafy.zzaek;
		zzafy.zzaek = zzafy.zzaeb ^ zzafy.zzaek;
		zzafy.zzabe = zzafy.zzaek ^ zzafy.zzabe;
		// zzaal and zzaav were read as inputs in earlier stages of this pass and are updated only
		// here, so those gates used their values from before the call.
		zzafy.zzaal = zzafy.zzabe ^ zzafy.zzaal;
		zzafy.zzaeq = zzafy.zzaek ^ zzafy.zzaeq;
		zzafy.zzaav = zzafy.zzaeq ^ zzafy.zzaav;
		zzafy.zzach = zzafy.zzaei & ~zzafy.zzach;
		zzafy.zzach = zzafy.zzabo ^ zzafy.zzach;
		zzafy.zzacg = zzafy.zzach ^ zzafy.zzacg;
		zzafy.zzacg = zzafy.zzadb & ~zzafy.zzacg;
		zzafy.zzacg = zzafy.zzacf ^ zzafy.zzacg;
		zzafy.zzadm = zzafy.zzacg ^ zzafy.zzadm;
		zzafy.zzacg = zzafy.zzadm | zzafy.zzaby;
		zzafy.zzacf = zzafy.zzadm & ~zzafy.zzadc;
		zzafy.zzach = zzafy.zzadm & ~zzafy.zzadc;
		zzafy.zzabo = zzafy.zzach & zzafy.zzaao;
		zzafy.zzach = zzafy.zzach & zzafy.zzaao;
		zzafy.zzaeq = zzafy.zzaao | zzafy.zzadm;
		zzafy.zzaeq = zzafy.zzaeq & ~zzafy.zzzu;
		zzafy.zzaek = zzafy.zzadc | zzafy.zzadm;
		zzafy.zzabe = zzafy.zzaao & ~zzafy.zzaek;
		zzafy.zzaek = zzafy.zzaao & zzafy.zzaek;
		zzafy.zzabj = zzafy.zzaei & zzafy.zzabj;
		zzafy.zzabj = zzafy.zzacn ^ zzafy.zzabj;
		zzafy.zzabj = zzafy.zzabh & ~zzafy.zzabj;
		zzafy.zzabj = zzafy.zzaeh ^ zzafy.zzabj;
		zzafy.zzabj = zzafy.zzadb & ~zzafy.zzabj;
		zzafy.zzabj = zzafy.zzys ^ zzafy.zzabj;
		zzafy.zzadp = zzafy.zzabj ^ zzafy.zzadp;
		// This block gates zzadp, zzym, zzzk and zzzs, masks terms with zzacl, zzaed and zzyu, and
		// ends by updating zzaad, zzzx, zzzr and zzado.
		zzafy.zzabj = zzafy.zzadp & ~zzafy.zzym;
		zzafy.zzabj = zzafy.zzabj & ~zzafy.zzaed;
		zzafy.zzys = zzafy.zzadp | zzafy.zzzk;
		// zzaeh = zzys ^ (zzym | zzys) equals zzym & ~zzys, which is then masked by zzzs.
		zzafy.zzaeh = zzafy.zzym | zzafy.zzys;
		zzafy.zzaeh = zzafy.zzys ^ zzafy.zzaeh;
		zzafy.zzaeh = zzafy.zzzs & zzafy.zzaeh;
		zzafy.zzacn = zzafy.zzys & ~zzafy.zzym;
		zzafy.zzacn = zzafy.zzadp ^ zzafy.zzacn;
		zzafy.zzaeb = zzafy.zzzs & zzafy.zzacn;
		zzafy.zzacn = zzafy.zzacn & ~zzafy.zzzs;
		zzafy.zzaca = zzafy.zzys & ~zzafy.zzym;
		zzafy.zzaem = zzafy.zzys & ~zzafy.zzym;
		zzafy.zzadk = zzafy.zzys & ~zzafy.zzzk;
		zzafy.zzaaq = zzafy.zzym | zzafy.zzadk;
		zzafy.zzaaq = zzafy.zzadp ^ zzafy.zzaaq;
		zzafy.zzadk = zzafy.zzym | zzafy.zzadk;
		zzafy.zzadk = zzafy.zzadk | zzafy.zzzs;
		zzafy.zzzm = zzafy.zzadp & ~zzafy.zzzk;
		zzafy.zzza = zzafy.zzzm & ~zzafy.zzym;
		zzafy.zzza = zzafy.zzzk ^ zzafy.zzza;
		zzafy.zzzm = zzafy.zzzm & ~zzafy.zzym;
		zzafy.zzadz = zzafy.zzadp & ~zzafy.zzym;
		zzafy.zzaaz = zzafy.zzadp ^ zzafy.zzzk;
		zzafy.zzaej = zzafy.zzaaz & ~zzafy.zzym;
		zzafy.zzaag = zzafy.zzzs | zzafy.zzaej;
		zzafy.zzaag = zzafy.zzaaq ^ zzafy.zzaag;
		zzafy.zzaej = zzafy.zzaej & ~zzafy.zzzs;
		zzafy.zzaej = zzafy.zzza ^ zzafy.zzaej;
		zzafy.zzaem = zzafy.zzaaz ^ zzafy.zzaem;
		zzafy.zzaem = zzafy.zzaem & ~zzafy.zzzs;
		zzafy.zzaem = zzafy.zzaaq ^ zzafy.zzaem;
		zzafy.zzaem = zzafy.zzaem | zzafy.zzacl;
		zzafy.zzacn = zzafy.zzaaz ^ zzafy.zzacn;
		zzafy.zzzm = zzafy.zzaaz ^ zzafy.zzzm;
		zzafy.zzza = zzafy.zzzs & zzafy.zzzm;
		zzafy.zzza = zzafy.zzacl | zzafy.zzza;
		zzafy.zzza = zzafy.zzaag ^ zzafy.zzza;
		zzafy.zzzm = zzafy.zzzs & ~zzafy.zzzm;
		zzafy.zzzm = zzafy.zzaaq ^ zzafy.zzzm;
		zzafy.zzaem = zzafy.zzzm ^ zzafy.zzaem;
		zzafy.zzzm = zzafy.zzadp & ~zzafy.zzym;
		zzafy.zzzm = zzafy.zzadp ^ zzafy.zzzm;
		zzafy.zzaaq = zzafy.zzzm & ~zzafy.zzzs;
		zzafy.zzaeh = zzafy.zzzm ^ zzafy.zzaeh;
		zzafy.zzaag = zzafy.zzym | zzafy.zzadp;
		zzafy.zzaag = zzafy.zzys ^ zzafy.zzaag;
		zzafy.zzaag = zzafy.zzaag | zzafy.zzzs;
		zzafy.zzaag = zzafy.zzym ^ zzafy.zzaag;
		zzafy.zzaag = zzafy.zzacl | zzafy.zzaag;
		zzafy.zzaag = zzafy.zzacn ^ zzafy.zzaag;
		zzafy.zzacn = zzafy.zzadp & zzafy.zzzk;
		zzafy.zzys = zzafy.zzzk & ~zzafy.zzacn;
		zzafy.zzys = zzafy.zzym | zzafy.zzys;
		zzafy.zzacj = zzafy.zzacn ^ zzafy.zzym;
		zzafy.zzaeb = zzafy.zzacj ^ zzafy.zzaeb;
		zzafy.zzaeb = zzafy.zzaeb & ~zzafy.zzacl;
		zzafy.zzaaq = zzafy.zzacn ^ zzafy.zzaaq;
		zzafy.zzaaq = zzafy.zzaaq & ~zzafy.zzacl;
		zzafy.zzacn = zzafy.zzzk & ~zzafy.zzadp;
		zzafy.zzabr = zzafy.zzacn & ~zzafy.zzzs;
		zzafy.zzabr = zzafy.zzzm ^ zzafy.zzabr;
		zzafy.zzabr = zzafy.zzabr & ~zzafy.zzacl;
		zzafy.zzabr = zzafy.zzaeh ^ zzafy.zzabr;
		zzafy.zzabr = zzafy.zzyu & ~zzafy.zzabr;
		zzafy.zzaeh = zzafy.zzacn & ~zzafy.zzym;
		zzafy.zzadk = zzafy.zzaeh ^ zzafy.zzadk;
		zzafy.zzadk = zzafy.zzyu & zzafy.zzadk;
		zzafy.zzadk = zzafy.zzaem ^ zzafy.zzadk;
		zzafy.zzaad = zzafy.zzadk ^ zzafy.zzaad;
		zzafy.zzys = zzafy.zzacn ^ zzafy.zzys;
		zzafy.zzys = zzafy.zzzs & ~zzafy.zzys;
		zzafy.zzys = zzafy.zzaaz ^ zzafy.zzys;
		zzafy.zzaeb = zzafy.zzys ^ zzafy.zzaeb;
		zzafy.zzabr = zzafy.zzaeb ^ zzafy.zzabr;
		// zzzx was an input to the zzzp and zzaat stages and is updated only here. It is
		// immediately split against zzaav; zzys = zzaav ^ (zzzx & ~zzaav) equals zzaav | zzzx.
		zzafy.zzzx = zzafy.zzabr ^ zzafy.zzzx;
		zzafy.zzabr = zzafy.zzzx & zzafy.zzaav;
		zzafy.zzaeb = zzafy.zzzx & ~zzafy.zzaav;
		zzafy.zzys = zzafy.zzzx & ~zzafy.zzaav;
		zzafy.zzys = zzafy.zzaav ^ zzafy.zzys;
		zzafy.zzaca = zzafy.zzacn ^ zzafy.zzaca;
		zzafy.zzaca = zzafy.zzaca & ~zzafy.zzzs;
		zzafy.zzaca = zzafy.zzacj ^ zzafy.zzaca;
		zzafy.zzaaq = zzafy.zzaca ^ zzafy.zzaaq;
		zzafy.zzaaq = zzafy.zzyu & ~zzafy.zzaaq;
		zzafy.zzaaq = zzafy.zzaag ^ zzafy.zzaaq;
		zzafy.zzzr = zzafy.zzaaq ^ zzafy.zzzr;
		zzafy.zzacn = zzafy.zzacn ^ zzafy.zzym;
		zzafy.zzacn = zzafy.zzzs & ~zzafy.zzacn;
		zzafy.zzacn = zzafy.zzym ^ zzafy.zzacn;
		zzafy.zzacn = zzafy.zzacn | zzafy.zzacl;
		zzafy.zzacn = zzafy.zzaej ^ zzafy.zzacn;
		zzafy.zzacn = zzafy.zzyu & zzafy.zzacn;
		zzafy.zzacn = zzafy.zzza ^ zzafy.zzacn;
		zzafy.zzado = zzafy.zzacn ^ zzafy.zzado;
		// The next stage rebuilds zzyk from zzacp, zzadl, zzaau and zzabd and folds it into zzadj.
		// zzaei, zzaep, zzzd, zzacx and zzabh then gate zzadj.
		zzafy.zzyk = zzafy.zzacp & ~zzafy.zzyk;
		zzafy.zzyk = zzafy.zzadl ^ zzafy.zzyk;
		zzafy.zzyk = zzafy.zzaau & ~zzafy.zzyk;
		zzafy.zzyk = zzafy.zzabd ^ zzafy.zzyk;
		zzafy.zzadj = zzafy.zzyk ^ zzafy.zzadj;
		zzafy.zzaev = zzafy.zzadj ^ zzafy.zzaev;
		zzafy.zzaev = zzafy.zzaev | zzafy.zzzd;
		zzafy.zzyk = zzafy.zzaei & zzafy.zzadj;
		zzafy.zzabd = zzafy.zzaep & zzafy.zzadj;
		// From here zzaau is scratch: it holds zzadj & ~(zzaep & zzadj), which equals zzadj &
		// ~zzaep. Every earlier read of zzaau in this pass got its value from before the call, and
		// the pass leaves zzaau holding a value computed in this stage.
		zzafy.zzaau = zzafy.zzadj & ~zzafy.zzabd;
		zzafy.zzadl = zzafy.zzaei & ~zzafy.zzaau;
		zzafy.zzadl = zzafy.zzaau ^ zzafy.zzadl;
		zzafy.zzadl = zzafy.zzadl | zzafy.zzzd;
		zzafy.zzaau = zzafy.zzaei & ~zzafy.zzabd;
		zzafy.zzaau = zzafy.zzabd ^ zzafy.zzaau;
		zzafy.zzaau = zzafy.zzaau & ~zzafy.zzzd;
		zzafy.zzacp = zzafy.zzzd & ~zzafy.zzabd;
		zzafy.zzacn = zzafy.zzaei & ~zzafy.zzabd;
		zzafy.zzza = zzafy.zzzd & zzafy.zzabd;
		zzafy.zzaej = zzafy.zzaei & ~zzafy.zzabd;
		zzafy.zzaaq = zzafy.zzaei & zzafy.zzabd;
		zzafy.zzaaq = zzafy.zzadj ^ zzafy.zzaaq;
		zzafy.zzaci = zzafy.zzaaq ^ zzafy.zzaci;
		zzafy.zzaci = zzafy.zzacx & zzafy.zzaci;
		zzafy.zzaau = zzafy.zzaaq ^ zzafy.zzaau;
		zzafy.zzaag = zzafy.zzadj & ~zzafy.zzaep;
		zzafy.zzaca = zzafy.zzaei & zzafy.zzaag;
		zzafy.zzaca = zzafy.zzaag ^ zzafy.zzaca;
		zzafy.zzacp = zzafy.zzaca ^ zzafy.zzacp;
		zzafy.zzacp = zzafy.zzacx & ~zzafy.zzacp;
		zzafy.zzaca = zzafy.zzaca & ~zzafy.zzzd;
		zzafy.zzacj = zzafy.zzaei & zzafy.zzaag;
		zzafy.zzacj = zzafy.zzaep ^ zzafy.zzacj;
		zzafy.zzadi = zzafy.zzacj ^ zzafy.zzadi;
		zzafy.zzadi = zzafy.zzacx & ~zzafy.zzadi;
		zzafy.zzadi = zzafy.zzaca ^ zzafy.zzadi;
		zzafy.zzadi = zzafy.zzabh & ~zzafy.zzadi;
		zzafy.zzyk = zzafy.zzaag ^ zzafy.zzyk;
		zzafy.zzaev = zzafy.zzyk ^ zzafy.zzaev;
		zzafy.zzaev = zzafy.zzacx & ~zzafy.zzaev;
		zzafy.zzyk = zzafy.zzaei & zzafy.zzaag;
		zzafy.zzyk = zzafy.zzabd ^ zzafy.zzyk;
		zzafy.zzza = zzafy.zzyk ^ zzafy.zzza;
		zzafy.zzza = zzafy.zzacx & ~zzafy.zzza;
		zzafy.zzza = zzafy.zzaau ^ zzafy.zzza;
		zzafy.zzaau = zzafy.zzzd & ~zzafy.zzyk;
		zzafy.zzaau = zzafy.zzaaq ^ zzafy.zzaau;
		zzafy.zzaev = zzafy.zzaau ^ zzafy.zzaev;
		zzafy.zzaev = zzafy.zzabh & zzafy.zzaev;
		zzafy.zzaau = zzafy.zzadj & ~zzafy.zzzd;
		zzafy.zzaaq = zzafy.zzaep ^ zzafy.zzadj;
		zzafy.zzabd = zzafy.zzaei & ~zzafy.zzaaq;
		zzafy.zzaca = zzafy.zzaaq ^ zzafy.zzaei;
		zzafy.zzadl = zzafy.zzaca ^ zzafy.zzadl;
		zzafy.zzaca = zzafy.zzaei & ~zzafy.zzaaq;
		zzafy.zzaca = zzafy.zzaag ^ zzafy.zzaca;
		zzafy.zzaca = zzafy.zzaca ^ zzafy.zzzd;
		zzafy.zzacn = zzafy.zzaaq ^ zzafy.zzacn;
		zzafy.zzaeo = zzafy.zzacn ^ zzafy.zzaeo;
		zzafy.zzaci = zzafy.zzaeo ^ zzafy.zzaci;
		zzafy.zzaci = zzafy.zzabh & ~zzafy.zzaci;
		zzafy.zzaeo = zzafy.zzzd & ~zzafy.zzadj;
		zzafy.zzaeo = zzafy.zzyk ^ zzafy.zzaeo;
		zzafy.zzaeo = zzafy.zzacx & zzafy.zzaeo;
		zzafy.zzyk = zzafy.zzadj | zzafy.zzaep;
		zzafy.zzaej = zzafy.zzyk ^ zzafy.zzaej;
		zzafy.zzaau = zzafy.zzaej ^ zzafy.zzaau;
		zzafy.zzaeo = zzafy.zzaau ^ zzafy.zzaeo;
		zzafy.zzaev = zzafy.zzaeo ^ zzafy.zzaev;
		// zzzi takes the stage result. The block below gates it with zzym, zzadp, zzaed, zzzy,
		// zzzq, zzabs, zzabi and zzaen, and ends by updating zzzz, zzaei, zzabq and zzyz.
		zzafy.zzzi = zzafy.zzaev ^ zzafy.zzzi;
		zzafy.zzaev = zzafy.zzzi & ~zzafy.zzabs;
		zzafy.zzaev = zzafy.zzzi ^ zzafy.zzaev;
		zzafy.zzaev = zzafy.zzabi | zzafy.zzaev;
		zzafy.zzaeo = zzafy.zzzi ^ zzafy.zzym;
		zzafy.zzaau = zzafy.zzadp & zzafy.zzaeo;
		zzafy.zzaau = zzafy.zzym ^ zzafy.zzaau;
		zzafy.zzaej = zzafy.zzaeo ^ zzafy.zzadp;
		zzafy.zzacn = zzafy.zzaed | zzafy.zzaeo;
		zzafy.zzaaq = zzafy.zzadp & zzafy.zzaeo;
		zzafy.zzaag = zzafy.zzadp & zzafy.zzzi;
		zzafy.zzacj = zzafy.zzym | zzafy.zzzi;
		zzafy.zzacj = zzafy.zzadp & ~zzafy.zzacj;
		zzafy.zzacj = zzafy.zzacj & ~zzafy.zzaed;
		zzafy.zzaaz = zzafy.zzzi & zzafy.zzym;
		zzafy.zzadk = zzafy.zzadp & zzafy.zzaaz;
		zzafy.zzadk = zzafy.zzaaz ^ zzafy.zzadk;
		zzafy.zzacn = zzafy.zzadk ^ zzafy.zzacn;
		// Where zzzq is 1, the OR forces zzacn to 1 whatever the zzzy mask produced.
		zzafy.zzacn = zzafy.zzzy & ~zzafy.zzacn;
		zzafy.zzacn = zzafy.zzzq | zzafy.zzacn;
		zzafy.zzadk = zzafy.zzadk & ~zzafy.zzaed;
		zzafy.zzaem = zzafy.zzaed | zzafy.zzaaz;
		zzafy.zzaem = zzafy.zzaej ^ zzafy.zzaem;
		zzafy.zzaaz = zzafy.zzaaz & ~zzafy.zzaed;
		zzafy.zzaaz = zzafy.zzaau ^ zzafy.zzaaz;
		zzafy.zzaaz = zzafy.zzzy & ~zzafy.zzaaz;
		// zzaej keeps zzzi & ~zzaen until the end of the method. zzzc, two gates on, keeps (zzaen
		// | zzaej) ^ zzabs; the final zzabn step reads both.
		zzafy.zzaej = zzafy.zzzi & ~zzafy.zzaen;
		zzafy.zzaeh = zzafy.zzaej ^ zzafy.zzabs;
		zzafy.zzaeh = zzafy.zzaeh & ~zzafy.zzabi;
		zzafy.zzzm = zzafy.zzabs | zzafy.zzaej;
		zzafy.zzzm = zzafy.zzaej ^ zzafy.zzzm;
		zzafy.zzaeh = zzafy.zzzm ^ zzafy.zzaeh;
		zzafy.zzzm = zzafy.zzaej & ~zzafy.zzabs;
		zzafy.zzabn = zzafy.zzaen | zzafy.zzaej;
		zzafy.zzaaw = zzafy.zzabn & ~zzafy.zzabs;
		zzafy.zzzc = zzafy.zzabn ^ zzafy.zzabs;
		zzafy.zzacz = zzafy.zzabi | zzafy.zzzc;
		zzafy.zzacz = zzafy.zzaaw ^ zzafy.zzacz;
		zzafy.zzacz = zzafy.zzacz & ~zzafy.zzzq;
		zzafy.zzabn = zzafy.zzabn & ~zzafy.zzabs;
		zzafy.zzadu = zzafy.zzzi & ~zzafy.zzabs;
		zzafy.zzacb = zzafy.zzabs | zzafy.zzzi;
		zzafy.zzacd = zzafy.zzzi & ~zzafy.zzabs;
		zzafy.zzabg = zzafy.zzym & ~zzafy.zzzi;
		zzafy.zzacj = zzafy.zzabg ^ zzafy.zzacj;
		zzafy.zzaaz = zzafy.zzacj ^ zzafy.zzaaz;
		zzafy.zzaaz = zzafy.zzaaz & ~zzafy.zzzq;
		zzafy.zzacj = zzafy.zzadp & zzafy.zzabg;
		zzafy.zzacj = zzafy.zzacj & ~zzafy.zzaed;
		zzafy.zzada = zzafy.zzaed & zzafy.zzabg;
		zzafy.zzabg = zzafy.zzym & ~zzafy.zzabg;
		zzafy.zzaaq = zzafy.zzabg ^ zzafy.zzaaq;
		zzafy.zzzj = zzafy.zzadp & ~zzafy.zzabg;
		zzafy.zzzj = zzafy.zzaeo ^ zzafy.zzzj;
		zzafy.zzzj = zzafy.zzaed | zzafy.zzzj;
		zzafy.zzaag = zzafy.zzabg ^ zzafy.zzaag;
		zzafy.zzabg = zzafy.zzadp & ~zzafy.zzzi;
		zzafy.zzadk = zzafy.zzabg ^ zzafy.zzadk;
		zzafy.zzadk = zzafy.zzzy & ~zzafy.zzadk;
		zzafy.zzadk = zzafy.zzaem ^ zzafy.zzadk;
		zzafy.zzaaz = zzafy.zzadk ^ zzafy.zzaaz;
		// After the XOR with zzzd, the following lines build basic gates of zzaaz and zzadd. These
		// are zzadk = zzaaz & ~zzadd, zzaem = zzadd & ~zzaaz, zzabg = zzaez = zzaaz & zzadd, and
		// zzadq = zzaaz | zzadd. With zzaaz=1 and zzadd=0, zzadk=1, zzaem=0, zzabg=0 and zzadq=1.
		zzafy.zzaaz = zzafy.zzaaz ^ zzafy.zzzd;
		zzafy.zzadk = zzafy.zzaaz & ~zzafy.zzadd;
		zzafy.zzaem = zzafy.zzaaz & zzafy.zzadd;
		zzafy.zzaem = zzafy.zzadd ^ zzafy.zzaem;
		zzafy.zzabg = zzafy.zzaaz & zzafy.zzadd;
		zzafy.zzadq = zzafy.zzaaz & ~zzafy.zzadd;
		zzafy.zzadq = zzafy.zzadd ^ zzafy.zzadq;
		zzafy.zzaez = zzafy.zzaaz & zzafy.zzadd;
		zzafy.zzabp = zzafy.zzzi ^ zzafy.zzaen;
		zzafy.zzacd = zzafy.zzabp ^ zzafy.zzacd;
		zzafy.zzaey = zzafy.zzacd & ~zzafy.zzabi;
		zzafy.zzaey = zzafy.zzzq | zzafy.zzaey;
		zzafy.zzabp = zzafy.zzabp ^ zzafy.zzabs;
		zzafy.zzaah = zzafy.zzabp ^ zzafy.zzaah;
		zzafy.zzabp = zzafy.zzaen & ~zzafy.zzzi;
		zzafy.zzaew = zzafy.zzabs | zzafy.zzabp;
		zzafy.zzabz = zzafy.zzaew ^ zzafy.zzabz;
		zzafy.zzaew = zzafy.zzabz & ~zzafy.zzzq;
		zzafy.zzaew = zzafy.zzabz ^ zzafy.zzaew;
		zzafy.zzaew = zzafy.zzaes & ~zzafy.zzaew;
		zzafy.zzadu = zzafy.zzabp ^ zzafy.zzadu;
		zzafy.zzaev = zzafy.zzadu ^ zzafy.zzaev;
		zzafy.zzaev = zzafy.zzzq | zzafy.zzaev;
		zzafy.zzaev = zzafy.zzaah ^ zzafy.zzaev;
		zzafy.zzaew = zzafy.zzaev ^ zzafy.zzaew;
		// This is the second update of zzzz in this pass. The zzzz reads near the start saw the
		// first update, not this one.
		zzafy.zzzz = zzafy.zzaew ^ zzafy.zzzz;
		zzafy.zzadu = zzafy.zzabi & ~zzafy.zzadu;
		zzafy.zzadu = zzafy.zzzq | zzafy.zzadu;
		zzafy.zzabn = zzafy.zzabp ^ zzafy.zzabn;
		zzafy.zzaew = zzafy.zzabp ^ zzafy.zzabs;
		zzafy.zzaew = zzafy.zzabi & ~zzafy.zzaew;
		zzafy.zzaew = zzafy.zzacd ^ zzafy.zzaew;
		zzafy.zzadu = zzafy.zzaew ^ zzafy.zzadu;
		zzafy.zzzm = zzafy.zzabp ^ zzafy.zzzm;
		zzafy.zzace = zzafy.zzzm ^ zzafy.zzace;
		zzafy.zzaey = zzafy.zzace ^ zzafy.zzaey;
		zzafy.zzabp = zzafy.zzaen & ~zzafy.zzabp;
		zzafy.zzyl = zzafy.zzabp ^ zzafy.zzyl;
		zzafy.zzyl = zzafy.zzabi & zzafy.zzyl;
		zzafy.zzyl = zzafy.zzaaw ^ zzafy.zzyl;
		zzafy.zzacz = zzafy.zzyl ^ zzafy.zzacz;
		zzafy.zzacz = zzafy.zzacz & ~zzafy.zzaes;
		zzafy.zzacz = zzafy.zzadu ^ zzafy.zzacz;
		// zzaei is updated for the second time. Earlier gates used its first update, and the gates
		// below, against zzadd, zzaaz and zzzr, use this one.
		zzafy.zzaei = zzafy.zzacz ^ zzafy.zzaei;
		zzafy.zzacz = zzafy.zzadd & ~zzafy.zzaei;
		zzafy.zzabg = zzafy.zzacz ^ zzafy.zzabg;
		zzafy.zzacz = zzafy.zzaei ^ zzafy.zzadd;
		zzafy.zzyl = zzafy.zzaaz & zzafy.zzacz;
		zzafy.zzyl = zzafy.zzaei ^ zzafy.zzyl;
		zzafy.zzaaw = zzafy.zzaaz & zzafy.zzacz;
		zzafy.zzaaw = zzafy.zzadd ^ zzafy.zzaaw;
		zzafy.zzace = zzafy.zzaaz & zzafy.zzacz;
		zzafy.zzzm = zzafy.zzzr & ~zzafy.zzaei;
		zzafy.zzaew = zzafy.zzaei & zzafy.zzadd;
		zzafy.zzacd = zzafy.zzaaz & ~zzafy.zzaew;
		zzafy.zzaev = zzafy.zzadd & ~zzafy.zzaew;
		zzafy.zzaev = zzafy.zzaaz & ~zzafy.zzaev;
		zzafy.zzaah = zzafy.zzzr & zzafy.zzaei;
		zzafy.zzabz = zzafy.zzaei | zzafy.zzadd;
		zzafy.zzaas = zzafy.zzaaz & zzafy.zzabz;
		zzafy.zzaas = zzafy.zzacz ^ zzafy.zzaas;
		zzafy.zzaez = zzafy.zzabz ^ zzafy.zzaez;
		zzafy.zzyq = zzafy.zzaaz & ~zzafy.zzabz;
		zzafy.zzafa = zzafy.zzaaz & zzafy.zzabz;
		zzafy.zzafa = zzafy.zzadd ^ zzafy.zzafa;
		zzafy.zzafb = zzafy.zzabz ^ zzafy.zzaaz;
		zzafy.zzacd = zzafy.zzabz ^ zzafy.zzacd;
		zzafy.zzafc = zzafy.zzabz & ~zzafy.zzadd;
		zzafy.zzafc = zzafy.zzaaz & ~zzafy.zzafc;
		zzafy.zzafd = zzafy.zzaaz & ~zzafy.zzabz;
		zzafy.zzafd = zzafy.zzaei ^ zzafy.zzafd;
		zzafy.zzafe = zzafy.zzaei & ~zzafy.zzadd;
		zzafy.zzace = zzafy.zzafe ^ zzafy.zzace;
		zzafy.zzaff = zzafy.zzaaz & zzafy.zzafe;
		zzafy.zzaev = zzafy.zzafe ^ zzafy.zzaev;
		zzafy.zzafe = zzafy.zzaaz & zzafy.zzafe;
		zzafy.zzafe = zzafy.zzabz ^ zzafy.zzafe;
		zzafy.zzacb = zzafy.zzabp ^ zzafy.zzacb;
		zzafy.zzabp = zzafy.zzacb & ~zzafy.zzabi;
		zzafy.zzabp = zzafy.zzabn ^ zzafy.zzabp;
		zzafy.zzabp = zzafy.zzzq | zzafy.zzabp;
		zzafy.zzacb = zzafy.zzacb & ~zzafy.zzabi;
		zzafy.zzacb = zzafy.zzabs ^ zzafy.zzacb;
		zzafy.zzacb = zzafy.zzzq | zzafy.zzacb;
		zzafy.zzacb = zzafy.zzaeh ^ zzafy.zzacb;
		zzafy.zzacb = zzafy.zzaes & zzafy.zzacb;
		zzafy.zzacb = zzafy.zzaey ^ zzafy.zzacb;
		// zzabq gets its second update of the pass; the first stage read and updated it before
		// this point.
		zzafy.zzabq = zzafy.zzacb ^ zzafy.zzabq;
		zzafy.zzacb = zzafy.zzzi & ~zzafy.zzym;
		zzafy.zzaey = zzafy.zzadp & zzafy.zzacb;
		zzafy.zzaey = zzafy.zzacb ^ zzafy.zzaey;
		zzafy.zzaeh = zzafy.zzzy & ~zzafy.zzaey;
		zzafy.zzabn = zzafy.zzaed | zzafy.zzacb;
		zzafy.zzabn = zzafy.zzaag ^ zzafy.zzabn;
		zzafy.zzabn = zzafy.zzzy & zzafy.zzabn;
		zzafy.zzabn = zzafy.zzaey ^ zzafy.zzabn;
		zzafy.zzabn = zzafy.zzzq | zzafy.zzabn;
		zzafy.zzaey = zzafy.zzadp & ~zzafy.zzacb;
		zzafy.zzaag = zzafy.zzym | zzafy.zzacb;
		zzafy.zzafg = zzafy.zzaag ^ zzafy.zzadp;
		zzafy.zzacj = zzafy.zzafg ^ zzafy.zzacj;
		zzafy.zzacj = zzafy.zzzy & zzafy.zzacj;
		zzafy.zzaey = zzafy.zzaag ^ zzafy.zzaey;
		zzafy.zzaey = zzafy.zzaey & ~zzafy.zzaed;
		zzafy.zzaey = zzafy.zzaaq ^ zzafy.zzaey;
		zzafy.zzabj = zzafy.zzaag ^ zzafy.zzabj;
		zzafy.zzaag = zzafy.zzadp & ~zzafy.zzacb;
		zzafy.zzaag = zzafy.zzacb ^ zzafy.zzaag;
		zzafy.zzaag = zzafy.zzaag & zzafy.zzaed;
		zzafy.zzaag = zzafy.zzaeo ^ zzafy.zzaag;
		zzafy.zzaeh = zzafy.zzaag ^ zzafy.zzaeh;
		zzafy.zzabn = zzafy.zzaeh ^ zzafy.zzabn;
		// zzyz is updated only here, so the zzaat-stage gates that masked with zzyz used its value
		// from before the call.
		zzafy.zzyz = zzafy.zzabn ^ zzafy.zzyz;
		// zzabn ends as zzzc ^ (zzabi | (zzaej ^ (zzzi & ~zzabs))), built from the zzaej and zzzc
		// values noted in the zzzi block.
		zzafy.zzabn = zzafy.zzzi & ~zzafy.zzabs;
		zzafy.zzabn = zzafy.zzaej ^ zzafy.zzabn;
		zzafy.zzabn = zzafy.zzabi | zzafy.zzabn;
		zzafy.zzabn = zzafy.zzzc ^ zzafy.zzabn;

	}

}
