// Device stand-in (test class path only): plays the phone around the real AndroidLauncher under
// Robolectric. It starts the activity, plays the GL thread that the GLSurfaceView never runs here
// (surface created, 720x1280, then a frame after another until the activity is destroyed), prints
// each screen the game shows, and hands touches and keys to the game view as the phone would.
package gruv.game.moveyourball.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import gruv.game.moveyourball.android.AndroidLauncher;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public final class Device {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private static final long TIMEOUT_MS = 30000;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    private final Thread glThread;
    private volatile boolean alive = true;
    private volatile Throwable failure = null;
    private volatile long frameCount = 0;
    private long downTime = 0;

    private Device(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.activity = controller.get();
        glThread = new Thread(this::drawFrames, "GL stand-in");
        glThread.start();
    }

    /** Starts the app as the launcher icon does. */
    public static Device launch() {
        return new Device(Robolectric.buildActivity(AndroidLauncher.class).setup());
    }

    private void drawFrames() {
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString")
                        ? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "stand-in") : null);
        String shown = null;
        try {
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
            while (alive) {
                graphics.onDrawFrame(gl);
                frameCount++;
                Screen screen = ((Game) activity.getApplicationListener()).getScreen();
                String name = screen == null ? null : screen.getClass().getSimpleName();
                if (name != null && !name.equals(shown)) {
                    System.out.println("screen: " + name);
                    shown = name;
                }
                Thread.sleep(5);
            }
        } catch (Throwable t) {
            failure = t;
        }
    }

    private void check(long started) {
        if (failure != null) throw new AssertionError("the game stopped", failure);
        if (System.currentTimeMillis() - started > TIMEOUT_MS) throw new AssertionError("timed out");
    }

    /** Waits until the game has drawn n more frames. */
    public void frames(int n) {
        long target = frameCount + n;
        long started = System.currentTimeMillis();
        while (frameCount < target) {
            check(started);
            SystemClock.sleep(1);
        }
    }

    public Screen screen() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    /** Waits until the game shows a screen of the given class, and returns it. */
    public <T extends Screen> T waitFor(Class<T> screenClass) {
        long started = System.currentTimeMillis();
        while (!screenClass.isInstance(screen())) {
            check(started);
            SystemClock.sleep(1);
        }
        frames(2);
        return screenClass.cast(screen());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        // World y grows upwards, the screen's downwards.
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, HEIGHT - y, 0);
        gameView().dispatchTouchEvent(event);
        event.recycle();
        frames(2);
    }

    /** A finger goes down at a point of the 720x1280 world. */
    public void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void drag(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void release(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    public void back() {
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** Runs what the game posted to the UI thread. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View gameView() {
        return ((AndroidGraphics) activity.getGraphics()).getView();
    }

    /** Closes the app: the activity finishes and is destroyed, and the GL thread ends with it. */
    public void destroy() {
        try {
            idle();
            if (!activity.isFinishing()) activity.finish();
            controller.pause().stop().destroy();
        } finally {
            alive = false;
            try {
                glThread.join(TIMEOUT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
