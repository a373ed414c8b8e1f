package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Wraps the frame into polar coordinates: angle across, distance from the centre down.
 */
public class PolarEffect extends PatternShader {
    public PolarEffect() {
        // atan spans -pi to pi, so dividing by 6.2832 and adding 0.5 maps the angle onto 0..1.
        super("Polar", """
            void main() {
                vec2 d = vTextureCoord - 0.5;
                // 1.4 keeps the corners (radius about 0.71) just inside the frame.
                vec2 p = vec2(atan(d.y, d.x) / 6.2832 + 0.5, length(d) * 1.4);
                gl_FragColor = texture2D(sTexture, p);
            }
            """);
    }
}
