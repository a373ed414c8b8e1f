package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Reflects the left half of the frame onto the right half.
 */
public class MirrorEffect extends PatternShader {
    public MirrorEffect() {
        // x above 0.5 folds back, so 0.8 samples 0.2, while the left half passes unchanged.
        super("Mirror", """
            void main() {
                vec2 p = vTextureCoord;
                gl_FragColor = texture2D(sTexture, vec2(0.5 - abs(p.x - 0.5), p.y));
            }
            """);
    }
}
