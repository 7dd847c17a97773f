package androidx.fragment.app;

// The animation operation
public class S_2 {
}
