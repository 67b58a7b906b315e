package cylario.android.Rock_Paper_Scissors;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int androidpaper=0x7f020000;
        public static final int androidrock=0x7f020001;
        public static final int androidscissors=0x7f020002;
        public static final int androidwins=0x7f020003;
        public static final int draw=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int papersmall=0x7f020006;
        public static final int playerwin=0x7f020007;
        public static final int playerwins=0x7f020008;
        public static final int rocksmall=0x7f020009;
        public static final int scissorssmall=0x7f02000a;
    }
    public static final class id {
        public static final int androidscore=0x7f060006;
        public static final int androidwins=0x7f060000;
        public static final int draw=0x7f060001;
        public static final int papersmall=0x7f060003;
        public static final int playerscore=0x7f060005;
        public static final int playerwins=0x7f060008;
        public static final int rocksmall=0x7f060002;
        public static final int scissorssmall=0x7f060004;
        public static final int text=0x7f060007;
    }
    public static final class layout {
        public static final int androidwin=0x7f030000;
        public static final int draw=0x7f030001;
        public static final int main=0x7f030002;
        public static final int playerwin=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int luke=0x7f040002;
    }
    public static final class style {
        public static final int Theme_NoBackground=0x7f050000;
    }
}
