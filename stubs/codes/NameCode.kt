// Stand-in for a Mobile Ads SDK safe-parcel pair of a name and a code (R8 renamed it codes.NameCode), read by
// app.parcel.ParcelCreator kind 7.
package codes

class NameCode(val pkg: String?, val signed: Int)
