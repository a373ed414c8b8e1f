package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Posterizes the frame to four levels per colour channel.
 */
public class PosterEffect extends PatternShader {
    public PosterEffect() {
        // Rounding to thirds gives the levels 0, 1/3, 2/3 and 1. Alpha passes through.
        super("Poster", """
            void main() {
                vec4 c = texture2D(sTexture, vTextureCoord);
                gl_FragColor = vec4(floor(c.rgb * 3.0 + 0.5) / 3.0, c.a);
            }
            """);
    }
}
