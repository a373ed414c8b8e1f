/*
 * Renders the camera preview through the current PatternShader on a GLSurfaceView that draws only
 * when asked. onSurfaceCreated makes the external texture and a SurfaceTexture on it, then runs
 * the ready callback so a camera can preview into it. Each camera frame triggers onFrameAvailable,
 * which requests a render. onDrawFrame rebuilds the program when setShader swapped the shader,
 * latches the newest frame and draws a full-screen quad. Volatile fields carry values from the UI
 * thread to the GL thread.
 */
package com.melratix.mouseonscreenprank.View;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.melratix.mouseonscreenprank.PatternShaders.PatternShader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the camera preview through the current PatternShader. The camera draws into the
 * SurfaceTexture made here; every new frame asks for one redraw.
 */
public class ShaderRenderer extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "ShaderRenderer";
    /**
     * Camera frames can only be sampled through the external-texture target, matching the
     * samplerExternalOES declared in PatternShader's header.
     */
    private static final int OES = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    /**
     * Multiplies each texture coordinate by the SurfaceTexture transform, which carries the
     * frame's orientation and crop. The attribute and uniform names must match the lookups in
     * onDrawFrame.
     */
    private static final String VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            uniform mat4 uSTMatrix;
            varying vec2 vTextureCoord;
            void main() {
                gl_Position = aPosition;
                vTextureCoord = (uSTMatrix * aTextureCoord).xy;
            }
            """;

    // Full-screen quad as a triangle strip; texture coordinates before the SurfaceTexture matrix.
    private final FloatBuffer positions = floats(-1, -1, 1, -1, -1, 1, 1, 1);
    /**
     * Pairs with positions corner by corner, so clip-space (-1, -1) reads texture (0, 0) and (1,
     * 1) reads (1, 1).
     */
    private final FloatBuffer texCoords = floats(0, 0, 1, 0, 0, 1, 1, 1);
    /**
     * Filled by getTransformMatrix every frame in column-major order, which glUniformMatrix4fv
     * takes with transpose false.
     */
    private final float[] stMatrix = new float[16];

    // Set from the UI thread, read on the GL thread.
    private volatile PatternShader shader = new PatternShader();
    private volatile SurfaceTexture surfaceTexture;
    /**
     * Run on the GL thread inside onSurfaceCreated; the callback CameraView installs posts its
     * work to the UI thread.
     */
    private volatile Runnable onReady;

    // GL thread only.
    private PatternShader builtShader;
    /**
     * 0 means no usable program; drawing is skipped until a build succeeds.
     */
    private int program;
    private int textureId;

    public ShaderRenderer(Context context) {
        super(context);
        // This has to come before setRenderer so that the GL thread creates an OpenGL ES 2
        // context.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Only after setRenderer: the render mode goes to the GL thread it starts.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * GL calls need the GL thread's context, so compiling is left to onDrawFrame. Passing the same
     * instance again triggers no rebuild, since it compares references.
     */
    public void setShader(PatternShader shader) {
        this.shader = shader;
        requestRender();
    }

    /**
     * Null until the first onSurfaceCreated; CameraView's startPreview returns early while it is
     * null.
     */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * A callback set after the surface exists only runs when the surface is created again.
     */
    public void setOnSurfaceTextureReady(Runnable onReady) {
        this.onReady = onReady;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(OES, textureId);
        // Clamp-to-edge is the only wrap external textures accept, and it makes samples outside
        // 0..1, such as blur taps at the borders, repeat the edge pixels.
        GLES20.glTexParameteri(OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // A new context means the old texture is gone, so the old SurfaceTexture is useless.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        SurfaceTexture texture = new SurfaceTexture(textureId);
        // The listener is attached before the texture is published, so the first camera frame
        // already requests a render.
        texture.setOnFrameAvailableListener(this);
        surfaceTexture = texture;
        // Reading the field once means the callback checked for null is the one that runs.
        Runnable ready = onReady;
        if (ready != null) {
            ready.run();
        }

        // Programs of the old context are gone too.
        program = 0;
        // Records the shader the build was for; if the build fails, program stays 0 and nothing is
        // drawn until setShader supplies another instance.
        builtShader = shader;
        build(builtShader);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // The quad spans clip space -1..1, so it fills whatever size the surface now has.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // The volatile field is read once so the comparison and the build use the same object.
        PatternShader current = shader;
        if (current != builtShader) {
            // Marked as built even on failure, so a broken shader is not recompiled every frame.
            builtShader = current;
            build(current);
        }
        SurfaceTexture texture = surfaceTexture;
        if (texture == null || program == 0) {
            return;
        }
        // Latches the newest camera frame into textureId; it must run on the GL thread with the
        // context current, as here.
        texture.updateTexImage();
        texture.getTransformMatrix(stMatrix);

        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(OES, textureId);
        // Locations are looked up every frame because the program may have just changed; sampler
        // value 0 selects GL_TEXTURE0, bound above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        int matrix = GLES20.glGetUniformLocation(program, "uSTMatrix");
        GLES20.glUniformMatrix4fv(matrix, 1, false, stMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, packed with stride 0, read straight from the direct native-order
        // buffers floats() makes.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        // Four strip vertices form two triangles covering the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // This can be called on any thread; requestRender may be called from any thread and only
        // schedules a draw.
        requestRender();
    }

    /** Compiles and links the shader; on failure logs why and keeps the previous program. */
    private void build(PatternShader next) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, next.getFragmentShader());
        // Stays 0 when either shader failed to compile or the link fails.
        int linked = 0;
        if (vertex != 0 && fragment != 0) {
            linked = GLES20.glCreateProgram();
            GLES20.glAttachShader(linked, vertex);
            GLES20.glAttachShader(linked, fragment);
            GLES20.glLinkProgram(linked);
            int[] status = new int[1];
            GLES20.glGetProgramiv(linked, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                Log.e(TAG, "Link failed for " + next.getName() + ": "
                        + GLES20.glGetProgramInfoLog(linked));
                GLES20.glDeleteProgram(linked);
                linked = 0;
            }
        }
        // The program keeps what it needs; flagged shaders go once it is deleted.
        GLES20.glDeleteShader(vertex);
        // When compiling failed the id here is 0, which glDeleteShader ignores.
        GLES20.glDeleteShader(fragment);
        // The old program is deleted only on success, and glDeleteProgram(0) is ignored, so the
        // first build after onSurfaceCreated needs no special case.
        if (linked != 0) {
            GLES20.glDeleteProgram(program);
            program = linked;
        }
    }

    /**
     * Returns the shader id, or 0 after logging the compiler's message; 0 is never a valid shader
     * name, so build tests for it.
     */
    private int compile(int type, String source) {
        int id = GLES20.glCreateShader(type);
        GLES20.glShaderSource(id, source);
        GLES20.glCompileShader(id);
        int[] status = new int[1];
        GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "Compile failed: " + GLES20.glGetShaderInfoLog(id));
            GLES20.glDeleteShader(id);
            return 0;
        }
        return id;
    }

    private static FloatBuffer floats(float... values) {
        // GL reads vertex data from native memory, so the buffer is direct, in native byte order,
        // with 4 bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end; rewinding it to 0 makes GL read from the first
        // value.
        buffer.put(values).position(0);
        return buffer;
    }
}
