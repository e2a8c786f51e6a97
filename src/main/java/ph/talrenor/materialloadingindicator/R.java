package ph.talrenor.materialloadingindicator;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060022;
        public static final int blue = 0x7f060023;
        public static final int faded_blue = 0x7f06007f;
        public static final int purple_700 = 0x7f060287;
        public static final int teal_200 = 0x7f060441;
        public static final int teal_700 = 0x7f060442;
        public static final int white = 0x7f060456;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f0801cd;
        public static final int ic_launcher_foreground = 0x7f0801ce;

        private drawable() {
        }
    }

    public static final class id {
        public static final int background = 0x7f0a0079;
        public static final int circularProgressIndicator = 0x7f0a00e4;
        public static final int tvMessage = 0x7f0a040b;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d002f;
        public static final int loading_view = 0x7f0d009e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f12006b;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MaterialLoadingIndicator = 0x7f1302b5;

        private style() {
        }
    }
}
