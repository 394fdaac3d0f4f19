/*
 * Shows an exit prompt with a yes frame, a no frame and a centre banner. A press highlights one of
 * them; a release exits the app, returns to MainMenuScreen or opens AboutScreen. render() handles
 * input before drawing, and the shared field selected tells draw() which item to shrink.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class ExitConfirmScreen extends BaseScreen {
    /**
     * Each hit area is centred on the point where draw() places its picture. exitBounds spans x
     * 1.44 to 361.44 and y 563.2 to 716.8, around the frame at (181.44, 640).
     */
    private Rectangle exitBounds;
    private Rectangle playBounds;
    private Rectangle centerBounds;
    /**
     * 0 means nothing pressed, 1 the yes frame, 2 the no frame and 3 the centre banner.
     */
    private int selected = 0;

    public ExitConfirmScreen(MoveYourBallGame game) {
        this.game = game;
        // Assets must be loaded first, because centerBounds reads the banner size.
        Assets.loadAssets(game);
        exitBounds = new Rectangle(1.4400024f, 563.2f, 360f, 153.59999f);
        playBounds = new Rectangle(358.56f, 563.2f, 360f, 153.59999f);
        // Sized from the day banner and placed around (360, 345.6), the coordinates draw() passes
        // for either banner.
        centerBounds = new Rectangle(360f - (Assets.bannerRight.getRegionWidth() * 0.5f), 345.6f - (Assets.bannerRight.getRegionHeight() * 0.5f), Assets.bannerRight.getRegionWidth(), Assets.bannerRight.getRegionHeight());
        selected = 0;
    }

    /**
     * A press (state 1) only records an area in selected. A release (state 3) clears the highlight
     * before acting, so it also vanishes when the finger lifts outside every area.
     */
    public void handleInput(){
        if (touchState == 1) {
            if (pressInside(exitBounds)) {
                selected = 1;
                return;
            } else if (pressInside(playBounds)) {
                selected = 2;
                return;
            } else if (pressInside(centerBounds)) {
                selected = 3;
                return;
            }
        } if (touchState == 3){
            selected = 0;
            if (touchInside(exitBounds)) {
                Assets.playSound(Assets.clickSound);
                // Settings are written before Gdx.app.exit() is requested, so they are stored
                // before the app closes.
                MoveYourBallGame.exitRequested = true;
                resetPress();
                Settings.saveSettings();
                Gdx.app.exit();
            } else if (touchInside(playBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                this.game.changeScreen(new MainMenuScreen(game), 1, 4);
            } else if (touchInside(centerBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                // The centre banner leads to AboutScreen; both other routes lead to
                // MainMenuScreen.
                this.game.changeScreen(new AboutScreen(game), 5, 4);
            }
        }

    }

    /**
     * BACK goes to MainMenuScreen, like the no frame but without the click sound. Other keys
     * return false, so they count as unhandled.
     */
    @Override
    public boolean keyDown(int keycode) {
        boolean handled = true;
        if (keycode == Input.Keys.BACK) {
            this.game.changeScreen(new MainMenuScreen(game), 1, 4);
        } else {
            handled = false;
        }
        return handled;
    }


    /**
     * The background is drawn with blending off. At night it is tinted to 30 percent, and the tint
     * is reset so later sprites keep their colours. The item in selected is drawn at 0.96 scale.
     */
    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1f, 1f, 1f, 1f);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        batch.disableBlending();
        if (Settings.dayMode){
            batch.draw(Assets.backgroundRegion, 0, 0, 720f, 1280f);
        } else {
            batch.setColor(0.3f,0.3f,0.3f,1f);
            batch.draw(Assets.backgroundRegion, 0, 0, 720f, 1280f);
            batch.setColor(1f,1f,1f,1f);
        }
        batch.enableBlending();
        if (selected == 1) {
            if (Settings.dayMode) {
                batch.drawRegionScaled(Assets.roundedFrameA, 181.44f, 640f,0.96f);
            } else {
                batch.drawRegionScaled(Assets.roundedFrameB, 181.44f, 640f,0.96f);
            }
            Assets.yesLabel.drawLabelAt(batch, 0.96f, 181.44f, 652.80f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegion(Assets.roundedFrameA, 181.44f, 640f);
            } else {
                batch.drawRegion(Assets.roundedFrameB, 181.44f, 640f);
            }
            Assets.yesLabel.drawLabelAt(batch, 1f, 181.44f, 652.80f, true);
        }
        if (selected == 2) {
            if (Settings.dayMode) {
                batch.drawRegionScaled(Assets.roundedFrameA, 538.56f, 640f,0.96f);
            } else {
                batch.drawRegionScaled(Assets.roundedFrameB, 538.56f, 640f,0.96f);
            }
            Assets.noLabel.drawLabelAt(batch, 0.96f, 538.56f, 652.80f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegion(Assets.roundedFrameA, 538.56f, 640f);
            } else {
                batch.drawRegion(Assets.roundedFrameB, 538.56f, 640f);
            }
            Assets.noLabel.drawLabelAt(batch, 1f, 538.56f, 652.80f, true);
        }
        if (selected == 3) {
            if (Settings.dayMode) {
                batch.drawRegionScaled(Assets.bannerRight, 360f, 345.6f,0.96f);
            } else {
                batch.drawRegionScaled(Assets.bannerLeft, 360f, 345.6f,0.96f);
            }
            Assets.aboutLabel2.drawLabelAt(batch, 0.96f, 360f, 345.6f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegion(Assets.bannerRight, 360f,345.6f);
            } else {
                batch.drawRegion(Assets.bannerLeft, 360f,345.6f);
            }
            Assets.aboutLabel2.drawLabelAt(batch, 1f, 360f, 345.6f, true);
        }
        Assets.confirmExitLabel1.drawLabelAt(batch,1, 360f, 947.20f, false);
        Assets.confirmExitLabel2.drawLabelAt(batch,1, 360f, 844.80005f, false);

        batch.end();
    }

/**
 * Input runs before drawing, so a press shows its highlight in the same frame.
 */
@Override
public void render(float deltaTime) {
    handleInput();
    draw();
}
}
