// Stand-ins for two Mobile Ads SDK safe-parcel string pairs (R8 renamed them text.TextInfo and text.TextCode), read by
// app.parcel.ParcelCreator kinds 9 and 10.
package text

class TextInfo(val kind: String?, val data: String?)

class TextCode(val data: String?, val status: Int)
