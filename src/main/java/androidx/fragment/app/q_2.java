package androidx.fragment.app;

// Fragment, belonging to the manager a
public class q_2 {

    public H_2 a;

    public H_2 j() {
        return a;
    }
}
