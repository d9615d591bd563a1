package com.cyverex.gameapi;

public final class R {
    public static final class drawable {
        public static final int com_ray_close = 2130837504;
        public static final int sample_yuanbao = 2130837507;
    }
}
