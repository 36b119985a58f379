// Stand-in for AdMob's adapter creator (minified dl, zzbnz) that initialisation registers with the client.
package com.google.android.gms.internal.ads

class dl
