/*
 * Fast Blur effect: one texture coordinate feeds five samples, the centre plus four diagonal taps
 * 1/200 away on both axes.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Blurs the frame cheaply with five samples instead of the box blur's twenty-five.
 */
public class FastBlurEffect extends PatternShader {
    public FastBlurEffect() {
        // The weights are 2/6 for the centre and 1/6 for each corner tap; they sum to 1, so
        // brightness is kept.
        super("Fast Blur", """
            void main() {
                vec2 o = vec2(1.0 / 200.0);
                vec2 q = vec2(o.x, -o.y);
                // The centre counts double; four diagonal taps around it spread it out.
                vec2 p = vTextureCoord;
                gl_FragColor = (2.0 * texture2D(sTexture, p)
                        + texture2D(sTexture, p + o) + texture2D(sTexture, p - o)
                        + texture2D(sTexture, p + q) + texture2D(sTexture, p - q)) / 6.0;
            }
            """);
    }
}
