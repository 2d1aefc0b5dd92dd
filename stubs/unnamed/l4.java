package unnamed;

/** Stand-in for androidx's ActivityResultContracts: kind 0 asks for permissions, kind 4 picks a document. */
public final class l4 {
    public final int a;

    public l4(int kind) {
        a = kind;
    }
}
