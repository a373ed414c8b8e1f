/*
 * Negative effect: each colour channel becomes 1 minus itself, for example 0.2 to 0.8, while alpha
 * passes through unchanged.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Inverts the colours of the frame.
 */
public class NegativeEffect extends PatternShader {
    public NegativeEffect() {
        super("Negative", """
            void main() {
                vec4 c = texture2D(sTexture, vTextureCoord);
                gl_FragColor = vec4(1.0 - c.rgb, c.a);
            }
            """);
    }
}
