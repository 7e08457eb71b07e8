package com.google.android.gms.internal;

/** One round over the outer zzan's state, as each zzan$zz* class implements it. */
interface zzan$zza {
    void zzc(byte[] first, byte[] second);
}
