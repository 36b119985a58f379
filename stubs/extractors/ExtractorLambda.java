// Stand-in for Firebase's R8-merged version-extractor lambdas: kind 12 target SDK, 13 min SDK, 14 form factor, any
// other installer (PlatformInfoComponent reads the value for each kind).
package extractors;

public final class ExtractorLambda implements app.library.ConfigKey {
    public final int kind;

    public ExtractorLambda(int kind) {
        this.kind = kind;
    }
}
