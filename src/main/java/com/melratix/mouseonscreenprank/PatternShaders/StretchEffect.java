package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Stretches the middle of the frame sideways and squeezes its sides.
 */
public class StretchEffect extends PatternShader {
    public StretchEffect() {
        // At d = 0.25 the sample is 0.5 + 0.25 * 0.75 = 0.6875, nearer the centre than 0.75.
        super("Stretch", """
            void main() {
                vec2 p = vTextureCoord;
                // x' = 0.5 + d * (0.5 + |d|): edges stay put, the centre comes out twice as wide.
                float d = p.x - 0.5;
                p.x = 0.5 + d * (0.5 + abs(d));
                gl_FragColor = texture2D(sTexture, p);
            }
            """);
    }
}
