/*
 * Broken effect: the shader takes signed distances from four lines, three of them through (0.45,
 * 0.55). The signs of those distances pick a small sampling offset for each shard. Pixels within
 * 0.002 of a line go black and fade back to full colour by 0.005.
 */
package com.melratix.mouseonscreenprank.PatternShaders;

/**
 * Cuts the frame into shards of broken glass, each shifted a little, with dark cracks between.
 */
public class BrokenEffect extends PatternShader {
    public BrokenEffect() {
        // Example: when all four distances are positive the offset is 0.01 * (1.2 - 1.0 + 0.5 +
        // 0.8, -0.8 + 0.6 + 1.2 - 1.0) = (0.015, 0.0); a pixel exactly on a line gets sign 0 for
        // it.
        super("Broken", """
            void main() {
                vec2 d = vTextureCoord - vec2(0.45, 0.55);
                // Signed distances to four straight cracks; three meet at the impact point.
                vec4 e = vec4(dot(d, vec2(0.8, 0.6)), dot(d, vec2(-0.5, 0.87)),
                              dot(d, vec2(0.96, -0.28)), dot(d - vec2(0.3, -0.3), vec2(0.6, 0.8)));
                // Each crack pushes its two sides different ways, so every shard gets its own
                // offset.
                vec4 s = sign(e) * 0.01;
                vec2 off = vec2(dot(s, vec4(1.2, -1.0, 0.5, 0.8)),
                                dot(s, vec4(-0.8, 0.6, 1.2, -1.0)));
                vec4 col = texture2D(sTexture, vTextureCoord + off);
                float crack = min(min(abs(e.x), abs(e.y)), min(abs(e.z), abs(e.w)));
                gl_FragColor = vec4(col.rgb * smoothstep(0.002, 0.005, crack), col.a);
            }
            """);
    }
}
