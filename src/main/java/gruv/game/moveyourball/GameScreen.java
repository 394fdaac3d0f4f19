/*
 * Runs one round of the ball game as a libGDX screen. render() calls update(), which routes input
 * and model steps by model.phase, then draw(), which paints the scrolling background, the board,
 * the page for that phase, the scores and the volume slider. The screen owns a GameWorld built
 * with a SoundListener. The field selected carries a pressed button from the press to the release.
 * The game is saved on hide and pause and restored on show and resume, while the static introTimer
 * runs the pause between a won stage and the next level.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

/**
 * Everything depends on model.phase. Phase 0 is play, 1 the win page, 2 the pause menu, 3 game
 * over, and 4, 5 and 6 the bomb, wall and non-bonus loss pages. update() and draw() must both
 * handle the same set of phases.
 */
public class GameScreen extends BaseScreen {
    private boolean bannerShown = false;
    /**
     * Which control is pressed: 0 none, 1 the menu button, 2 the sound button, 3 to 6 the pause
     * bands from top to bottom, 7 restart and 8 theme. The draw helpers shrink the matching
     * control, and a release acts only if it matches this value.
     */
    private int selected = 0;
    /**
     * Volume slider opened by releasing on the sound button. While popupVisible is set, updatePlay
     * gives it each touch before any button or game input.
     */
    private VolumeSlider popup = null;
    private boolean popupVisible = false;

    public static float panelOffsetA = -100f;
    public static float panelOffsetB = -100f;
    public static float panelOffsetC = -270f;
    public static float panelOffsetD = -270f;
    /**
     * Static seconds counter for the tap-to-start icon. It grows only while that hint is drawn and
     * is zeroed when a new screen is built.
     */
    private static float elapsedTime = 0;

    private GameListener listener;
    public GameWorld model;
    private BoardRenderer renderer;

    private Rectangle menuButtonBounds;
    private Rectangle soundBounds;
    private Rectangle themeBounds;
    private Rectangle restartBounds;
    private Rectangle resumeBounds;
    private Rectangle newGameBounds;
    private Rectangle difficultyBounds;
    private Rectangle mainMenuBounds;
    private Rectangle websiteBounds;

    // above -9 while the short delay before the next stage is running
    private static float introTimer = -10f;

    public GameScreen(MoveYourBallGame game) {
        this.game = game;

      // Create listener and inject to model
        listener = new SoundListener(this);
        this.model = new GameWorld(listener);
        renderer = new BoardRenderer(batch);

        // Each HUD square is 97.92 wide and centred on its draw point. The menu button spans x
        // 30.96 to 128.88 around 79.92, and y 21.44 to 119.36 around 70.4.
        menuButtonBounds = new Rectangle(30.959995f, 21.439999f, 97.920006f, 97.920006f);
        soundBounds = new Rectangle(451.44f, 21.439999f, 97.920006f, 97.920006f);
        themeBounds = new Rectangle(591.12f, 21.439999f, 97.920006f, 97.920006f);
        restartBounds = new Rectangle(170.64f, 21.439999f, 97.920006f, 97.920006f);
        // Full-width bands 192 tall, centred on the banner rows of drawPauseMenu. The first one
        // spans y 800 to 992 around 896.
        resumeBounds = new Rectangle(0f, 896.0f - 192.0f / 2.0f, 720f, 192f);
        newGameBounds = new Rectangle(0f, 704.0f - 192.0f / 2.0f, 720f, 192f);
        difficultyBounds = new Rectangle(0f, 512.0f - 192.0f / 2.0f, 720f, 192f);
        mainMenuBounds = new Rectangle(0f, 320f - 192.0f / 2.0f, 720f, 192f);
        // The band runs from 1182.0161 to about 1279.94, centred on 1230.976, where drawHeaderStrip
        // puts the header bar.
        websiteBounds = new Rectangle(0f, 1182.0161f, 720f, 97.920006f);
        selected = 0;
        // The slider shares the sound button's x of 500.4. Its y is 70.4 plus half the button
        // height, which is the button's top edge.
        popup = new VolumeSlider(500.4f, 70.4f+(Assets.soundOffNight.getRegionHeight() * 0.5f));
        popupVisible = false;
        elapsedTime = 0;

    }


    /**
     * Phase 2 menu. A press only highlights. On release, the four bands resume play, start a new
     * game, open DifficultyScreen or open MainMenuScreen.
     */
    private void handleMenuInput() {
        if (touchState == 1) {
            if (pressInside(resumeBounds)) {
                selected = 3;
                return;
            } else if (pressInside(newGameBounds)) {
                selected = 4;
                return;
            } else if (pressInside(difficultyBounds)) {
                selected = 5;
                return;
            } else if (pressInside(mainMenuBounds)) {
                selected = 6;
                return;
            } else if (pressInside(soundBounds)) {
                selected = 2;
                return;
            }
        } if (touchState == 3) {
            // Clearing selected before the checks removes the highlight even when the release
            // lands outside every band.
            selected = 0;
            if (touchInside(resumeBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                model.phase = 0;

            } else if (touchInside(newGameBounds)) {
                // play new game
                Assets.playSound(Assets.clickSound);
                resetPress();
                resetGame();
                model.phase = 0;

            } else if (touchInside(difficultyBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                this.game.changeScreen(new DifficultyScreen(game), 3, 2);
            } else if (touchInside(mainMenuBounds)) {
                // switch to the main menu
                Assets.playSound(Assets.clickSound);
                resetPress();
                this.game.changeScreen(
                        new MainMenuScreen(game), 1, 2);
            }
        }
    }

    /**
     * Restart button, drawn at 0.96 scale while selected is 7.
     */
    private void drawRestartButton() {
        if (selected == 7) {
            if (Settings.dayMode) {
                batch.drawRegionScaled(Assets.restartButtonDay, 219.6f, 70.4f, 0.96f);
            } else {
                batch.drawRegionScaled(Assets.restartButtonNight, 219.6f, 70.4f, 0.96f);
            }
        } else {
            if (Settings.dayMode) {
                batch.drawRegion(Assets.restartButtonDay, 219.6f, 70.4f);
            } else {
                batch.drawRegion(Assets.restartButtonNight, 219.6f, 70.4f);
            }
        }
    }

    /**
     * Four full-width banners at y 896, 704, 512 and 320, 192 apart, matching the four touch
     * bands. A pressed band draws its banner at 0.96 size and its label at 0.5952, which is 0.62
     * times 0.96.
     */
    private void drawPauseMenu() {
        if (selected == 3) {
            if (Settings.dayMode) {
                batch.drawRegionSized(Assets.bannerRight, 360f, 896f, Assets.bannerRight.getRegionWidth()*0.96f, Assets.bannerRight.getRegionHeight()*0.96f);
            } else {
                batch.drawRegionSized(Assets.bannerLeft, 360f, 896f, Assets.bannerLeft.getRegionWidth()*0.96f, Assets.bannerLeft.getRegionHeight()*0.96f);
            }
            Assets.helpInfoLabel.drawLabelAt(batch, 0.5952f, 360f, 896f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegionCentered(Assets.bannerRight, 360f, 896f);
            } else {
                batch.drawRegionCentered(Assets.bannerLeft, 360f, 896f);
            }
            Assets.helpInfoLabel.drawLabelAt(batch, 0.62f, 360f, 896f, true);
        }
        if (selected == 4) {
            if (Settings.dayMode) {
                batch.drawRegionSized(Assets.bannerRight, 360f, 704f, Assets.bannerRight.getRegionWidth()*0.96f, Assets.bannerRight.getRegionHeight()*0.96f);
            } else {
                batch.drawRegionSized(Assets.bannerLeft, 360f, 704f, Assets.bannerLeft.getRegionWidth()*0.96f, Assets.bannerLeft.getRegionHeight()*0.96f);
            }
            Assets.newGameLabel.drawLabelAt(batch, 0.5952f, 360f, 704f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegionCentered(Assets.bannerRight, 360f, 704f);
            } else {
                batch.drawRegionCentered(Assets.bannerLeft, 360f, 704f);
            }
            Assets.newGameLabel.drawLabelAt(batch, 0.62f, 360f, 704f, true);
        }
        if (selected == 5) {
            if (Settings.dayMode) {
                batch.drawRegionSized(Assets.bannerRight, 360f, 512f, Assets.bannerRight.getRegionWidth()*0.96f, Assets.bannerRight.getRegionHeight()*0.96f);
            } else {
                batch.drawRegionSized(Assets.bannerLeft, 360f, 512f, Assets.bannerLeft.getRegionWidth()*0.96f, Assets.bannerLeft.getRegionHeight()*0.96f);
            }
            Assets.quitGameLabel.drawLabelAt(batch, 0.5952f, 360f, 512f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegionCentered(Assets.bannerRight, 360f, 512f);
            } else {
                batch.drawRegionCentered(Assets.bannerLeft, 360f, 512f);
            }
            Assets.quitGameLabel.drawLabelAt(batch, 0.62f, 360f, 512f, true);
        }
        if (selected == 6) {
            if (Settings.dayMode) {
                batch.drawRegionSized(Assets.bannerRight, 360f, 320f, Assets.bannerRight.getRegionWidth()*0.96f, Assets.bannerRight.getRegionHeight()*0.96f);
            } else {
                batch.drawRegionSized(Assets.bannerLeft, 360f, 320f, Assets.bannerLeft.getRegionWidth()*0.96f, Assets.bannerLeft.getRegionHeight()*0.96f);
            }
            Assets.mainMenuLabel.drawLabelAt(batch, 0.5952f, 360f, 320f, true);
        } else {
            if (Settings.dayMode) {
                batch.drawRegionCentered(Assets.bannerRight, 360f, 320f);
            } else {
                batch.drawRegionCentered(Assets.bannerLeft, 360f, 320f);
            }
            Assets.mainMenuLabel.drawLabelAt(batch, 0.62f, 360f, 320f, true);
        }
    }

    private void drawMenuButton() {
        if (selected == 1) {
            if (Settings.dayMode) {
                batch.drawRegionScaled(Assets.menuButtonDay, 79.92f, 70.4f, 0.96f);
            } else {
                batch.drawRegionScaled(Assets.menuButtonNight, 79.92f, 70.4f, 0.96f);
            }
        } else {
            if (Settings.dayMode) {
                batch.drawRegion(Assets.menuButtonDay, 79.92f, 70.4f);
            } else {
                batch.drawRegion(Assets.menuButtonNight, 79.92f, 70.4f);
            }
        }
    }

    /**
     * The left panel holds the current score. The right panel holds the high score for
     * Difficulty.selectedLevel, which must be a valid index into Settings.highscores.
     */
    private void drawScores() {
        if (Settings.dayMode) {
            batch.drawRegionScaled(Assets.panelWideRight, 216.00002f, 1122.5599f, 0.8f);
            batch.drawRegionScaled(Assets.panelWideRight, 504f, 1122.5599f, 0.8f);
        } else {
            batch.drawRegionScaled(Assets.panelWideLeft, 216.00002f, 1122.5599f, 0.8f);
            batch.drawRegionScaled(Assets.panelWideLeft, 504f, 1122.5599f, 0.8f);
        }
        Assets.scoreLabel.drawLabelAt(batch, 0.62f, 216.00002f, 1139.2f, true);
        batch.drawNumber(216.00002f, 1105.9199f, 0.62f, model.score);
        Assets.highscoreLabel.drawLabelAt(batch, 0.62f, 504f, 1139.2f, true);
        batch.drawNumber(504f, 1105.9199f, 0.62f, Settings.highscores[Difficulty.selectedLevel]);
    }

    /**
     * Chooses one of four pictures from soundEnabled and dayMode, shrunk to 0.96 while selected is
     * 2.
     */
    private void drawSoundToggle() {
        if (selected == 2) {
            if (Settings.soundEnabled) {
                if (Settings.dayMode) {
                    batch.drawRegionScaled(Assets.soundOnDay, 500.4f, 70.4f, 0.96f);
                } else {
                    batch.drawRegionScaled(Assets.soundOnNight, 500.4f, 70.4f, 0.96f);
                }
            } else {
                if (Settings.dayMode) {
                    batch.drawRegionScaled(Assets.soundOffDay,500.4f, 70.4f, 0.96f);
                } else {
                    batch.drawRegionScaled(Assets.soundOffNight, 500.4f, 70.4f, 0.96f);
                }
            }
        } else {
            if (Settings.soundEnabled) {
                if (Settings.dayMode) {
                    batch.drawRegion(Assets.soundOnDay, 500.4f, 70.4f);
                } else {
                    batch.drawRegion(Assets.soundOnNight, 500.4f, 70.4f);
                }
            } else {
                if (Settings.dayMode) {
                    batch.drawRegion(Assets.soundOffDay,500.4f, 70.4f);
                } else {
                    batch.drawRegion(Assets.soundOffNight, 500.4f, 70.4f);
                }
            }
        }
    }

    /**
     * After the four buttons, a hint is chosen by model.curY. Below 0 the tap-to-start label shows
     * with a circle icon that switches side every 0.75 s. From 0 up to 2 the two hint labels show,
     * and from 2 on nothing does.
     */
    private void drawHud(float delta) {

        drawMenuButton();
        drawSoundToggle();
        drawThemeToggle();
        drawRestartButton();
        if (model.curY < 0) {

            elapsedTime+=delta;
            Assets.tapToStartLabel.drawLabelAt(batch, 0.62f, 360f, 672f, true);
            // elapsedTime 2.0 gives 2.0 % 1.5 = 0.5, under 0.75, so the icon sits at x 122.4. At
            // 2.3 the remainder is 0.8, which moves it to x 597.6.
            if ((elapsedTime % 1.5f) < 0.75f) batch.drawRegion(Assets.circleIconRegion, 122.40f, 672f);
            else batch.drawRegion(Assets.circleIconRegion, 597.60f, 672f);
        } else if (model.curY < 2f) {
            Assets.tapToChangeLabel.drawLabelAt(batch, 0.62f, 360f, 696.32007f, true);
            Assets.takeBonusLabel.drawLabelAt(batch, 0.62f, 360f, 657.92f, true);
        }
    }

    private void drawThemeToggle() {
        if (selected == 8) {
            if (Settings.dayMode) {
                batch.drawRegionScaled(Assets.themeButtonDay, 640.08f, 70.4f, 0.96f);
            } else {
                batch.drawRegionScaled(Assets.themeButtonNight, 640.08f, 70.4f, 0.96f);
            }
        } else {
            if (Settings.dayMode) {
                batch.drawRegion(Assets.themeButtonDay, 640.08f, 70.4f);
            } else {
                batch.drawRegion(Assets.themeButtonNight, 640.08f, 70.4f);
            }
        }
    }

    /**
     * The panel is drawn at 0.7 alpha, then the colour returns to opaque so the labels and later
     * sprites are not faded. The other four result pages repeat these steps with other labels.
     */
    private void drawGameOverPage() {
        batch.setColor(1f, 1f, 1f, 0.7f);
        if (Settings.dayMode) {
            batch.drawRegionCentered(Assets.panelLargeRight, 360f, 672f);
        } else {
            batch.drawRegionCentered(Assets.panelLargeLeft, 360f, 672f);
        }
        batch.setColor(1f,1f,1f,1f);
        Assets.gameOverLabel.drawLabelAt(batch, 0.62f, 360f, 696.32007f, true);
        Assets.tryAgainLabel.drawLabelAt(batch, 0.62f, 360f, 657.92f, true);
        drawHeaderStrip();
    }

    private void drawBombLossPage() {
        batch.setColor(1f, 1f, 1f, 0.7f);
        if (Settings.dayMode) {
            batch.drawRegionCentered(Assets.panelLargeRight, 360f, 672f);
        } else {
            batch.drawRegionCentered(Assets.panelLargeLeft, 360f, 672f);
        }
        batch.setColor(1f,1f,1f,1f);
        Assets.youLoseByBombLabel.drawLabelAt(batch, 0.62f, 360f, 696.32007f, true);
        Assets.tryAgainLabel.drawLabelAt(batch, 0.62f, 360f, 657.92f, true);
        drawHeaderStrip();
    }

    private void drawWallLossPage() {
        batch.setColor(1f, 1f, 1f, 0.7f);
        if (Settings.dayMode) {
            batch.drawRegionCentered(Assets.panelLargeRight, 360f, 672f);
        } else {
            batch.drawRegionCentered(Assets.panelLargeLeft, 360f, 672f);
        }
        batch.setColor(1f,1f,1f,1f);
        Assets.youLoseByWallLabel.drawLabelAt(batch, 0.62f, 360f, 696.32007f, true);
        Assets.tryAgainLabel.drawLabelAt(batch, 0.62f, 360f, 657.92f, true);
        drawHeaderStrip();
    }

    private void drawNonBonusLossPage() {
        batch.setColor(1f, 1f, 1f, 0.7f);
        if (Settings.dayMode) {
            batch.drawRegionCentered(Assets.panelLargeRight, 360f, 672f);
        } else {
            batch.drawRegionCentered(Assets.panelLargeLeft, 360f, 672f);
        }
        batch.setColor(1f,1f,1f,1f);
        Assets.youLoseByNonBonusLabel.drawLabelAt(batch, 0.62f, 360f, 696.32007f, true);
        Assets.tryAgainLabel.drawLabelAt(batch, 0.62f, 360f, 657.92f, true);
        drawHeaderStrip();
    }

    /**
     * Phase 1 page. A tap on it goes through updateTransition to the delayed level change in
     * render().
     */
    private void drawWinPage() {
        batch.setColor(1f, 1f, 1f, 0.7f);
        if (Settings.dayMode) {
            batch.drawRegionCentered(Assets.panelLargeRight, 360f, 672f);
        } else {
            batch.drawRegionCentered(Assets.panelLargeLeft, 360f, 672f);
        }
        batch.setColor(1f,1f,1f,1f);
        Assets.youWonLabel.drawLabelAt(batch, 0.62f, 360f, 696.32007f, true);
        Assets.nextLevelLabel.drawLabelAt(batch, 0.62f, 360f, 657.92f, true);
        drawHeaderStrip();
    }

    /**
     * The score is recorded before model.reset() runs. The camera returns to y 640, the middle of
     * the 0 to 1280 area the background fills.
     */
    private void resetGame() {
        Settings.recordScore(model.score);
        model.reset();
        camera.position.y = 640f;
    }

    /**
     * `bannerShown` makes each platform call fire once per change, even though drawHeaderStrip and
     * draw() call these every frame.
     */
    private void hideBanner() {
        if (bannerShown) {
            if (MoveYourBallGame.platform != null) MoveYourBallGame.platform.hideBanner();
            bannerShown = false;
        }
    }

    private void showBanner() {
        if (! bannerShown) {
            if (MoveYourBallGame.platform != null) MoveYourBallGame.platform.showBanner();
            bannerShown = true;
        }
    }

    /**
     * Runs only while model.bonusPending is set. It hides the platform banner and draws the header
     * bar over the strip that websiteBounds makes tappable.
     */
    private void drawHeaderStrip() {
            if (model.bonusPending){
            hideBanner();
            batch.drawRegionCentered(Assets.headerBarRegion, 360f, 1230.9761f);
            }
    }

    /**
     * The model advances every frame before input is read. If an open slider consumes the touch,
     * the touch is cleared, and a release also closes the slider.
     */
    private void updatePlay(float delta) {
        model.update(delta);
        if (popupVisible) {
            if (this.popup.handleTouch(touchState, pressPos.x, pressPos.y, dragPos.y)) {
                if (touchState == 3) popupVisible = false;
                resetPress();
                return;
            }
        }
            // A press on a HUD button only records it. A press elsewhere goes to model.onTap and
            // is cleared at once.
            if (touchState == 1) {
                if (pressInside(menuButtonBounds)) {
                    selected = 1;
                } else if (pressInside(soundBounds)) {
                    selected = 2;
                } else if (pressInside(restartBounds)) {
                    selected = 7;
                } else if (pressInside(themeBounds)) {
                    selected = 8;
                }
                else {
                    model.onTap(pressPos.x, pressPos.y);
                    resetPress();
                }
            } else if (touchState == 2) {
                // A drag that releaseInside reports over a HUD button is not passed to
                // model.onTouch.
                if (releaseInside(menuButtonBounds) || releaseInside(soundBounds) || releaseInside(restartBounds) || releaseInside(themeBounds)) return;
                model.onTouch(dragPos.x, dragPos.y);
            } else if (touchState == 3) {
                // A button acts only if the release is over it and it is the button pressed.
                // Pressing one button and releasing on another falls to the else branch and
                // model.onTouchUp.
                if (dragInside(menuButtonBounds) && selected == 1) {
                    selected = 0;
                    Assets.playSound(Assets.clickSound);
                    resetPress();
                    // Opens the phase 2 pause menu.
                    model.phase = 2;
                    resetPress();
                } else if (dragInside(soundBounds) && selected == 2) {
                    selected = 0;
                    Assets.playSound(Assets.clickSound);
                    popupVisible = true;
                    popup.release();
                    resetPress();
                } else if (dragInside(restartBounds) && selected == 7) {
                    selected = 0;
                    Assets.playSound(Assets.clickSound);
                    resetPress();
                    resetGame();
                } else if (dragInside(themeBounds) && selected == 8) {
                    selected = 0;
                    Assets.playSound(Assets.clickSound);
                    resetPress();
                    // The theme flips at once, because every draw helper reads Settings.dayMode
                    // each frame.
                    Settings.dayMode = !Settings.dayMode;
                    resetPress();
                }
                    else {
                        selected = 0;
                        model.onTouchUp(releasePos.x, releasePos.y);
                        resetPress();
                }
        }
    }

    /**
     * Resets a won (1) or game-over (3) round before saving, so a finished round is not the one
     * stored. hide(), pause(), the result taps and render's level change call this.
     */
    private void saveProgress() {
        Settings.recordScore(model.score);
        if (model.phase == 1 || model.phase == 3) resetGame();
        Settings.saveGame(model, camera);
        Settings.saveSettings();
        showBanner();
    }

    /**
     * Loads settings and the saved game, then picks where to land. A saved play phase opens as the
     * pause menu. Phase 1, 3, 4, 5 or 6 becomes a fresh round in play. The first check runs first,
     * so a loaded phase 0 always ends as 2.
     */
    private void restoreState() {
        selected = 0;
        Settings.loadSettings();
        Settings.loadGame(model, camera);

        if (model.phase == 0) {
            model.phase = 2;
        }
        if (model.phase == 3 ||
                model.phase == 1 ||
                model.phase == 4 ||
                model.phase == 5 ||
                model.phase == 6) {
            resetGame();
            model.phase = 0;
        }
        showBanner();
        popupVisible = false;
    }
    /**
     * In phases 4 to 6 model.shiftWorld still runs each frame. A tap starts a fresh round, unless
     * a bonus is pending and the tap hits the header strip; that opens a web page instead.
     */
    private void updateResult(float delta) {
        model.shiftWorld(delta);
        if (touchState == 1) {
            if (model.bonusPending && pressInside(websiteBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                Gdx.net.openURI("http://studio.example/");
            } else {
                Assets.playSound(Assets.clickSound);
                resetPress();
                saveProgress();
                // saveProgress resets only phases 1 and 3, so this call starts the new round from
                // phases 4 to 6.
                resetGame();
                model.phase = 0;
                MoveYourBallGame.platform.showInterstitial();
            }
        }
    }

    /**
     * In phase 1 a tap sets introTimer to -1, and render() then changes level after a short delay.
     * The phase stays 1 until then.
     */
    private void updateTransition(float delta) {
        if (touchState == 1) {
            if (model.bonusPending && pressInside(websiteBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                Gdx.net.openURI("http://studio.example/");
            } else {
                Assets.playSound(Assets.clickSound);
                resetPress();
                introTimer = -1f;
                MoveYourBallGame.platform.showInterstitial();
            }
        }
    }

    /**
     * Phase 3 handles taps like updateResult but does not call model.shiftWorld.
     */
    private void updateSplash(float delta) {
        if (touchState == 1) {
            if (model.bonusPending && pressInside(websiteBounds)) {
                Assets.playSound(Assets.clickSound);
                resetPress();
                Gdx.net.openURI("http://studio.example/");
            } else {
                Assets.playSound(Assets.clickSound);
                resetPress();
                saveProgress();
                resetGame();
                model.phase = 0;
                MoveYourBallGame.platform.showInterstitial();
            }
        }
    }

    /**
     * The frame time is capped at 0.1 s, so a 0.5 s stall moves the model only 0.1 s. A phase
     * outside 0 to 6 takes no input.
     */
    public void update(float delta) {
        if (delta > 0.1f) delta = 0.1f;
        switch (model.phase) {
            case 0:
                updatePlay(delta);
                break;
            case 1:
                updateTransition(delta);
                break;
            case 2:
                handleMenuInput();
                break;
            case 3:
                updateSplash(delta);
                break;
            case 4:
            case 5:
            case 6:
                updateResult(delta);
                break;
        }
    }

        /**
         * BACK leaves for DifficultyScreen in any phase. Other keys return false, so they count as
         * unhandled.
         */
        @Override
        public boolean keyDown (int keycode){
            boolean handled = true;
            if (keycode == Input.Keys.BACK) {
                this.game.changeScreen(
                        new DifficultyScreen(game), 3, 2);
            } else {
                handled = false;
            }
            return handled;
        }

    /**
     * Draws in order: background, board, the page for the phase, the scores and the open slider,
     * so each later item sits on top.
     */
    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        if (Settings.dayMode) {
            gl.glClearColor(1f, 1f, 1f, 1f);
        } else {
            gl.glClearColor(0f, 0f, 0f, 1f);
        }
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        batch.disableBlending();

        // Two stacked copies scroll together. With curY 3000, the offset is 440, and the copies
        // sit at -440 and 840, covering 0 to 1280 with no gap.
        float offset = model.curY % 1280f;
        if (Settings.dayMode){
            batch.draw(Assets.backgroundRegion, 0, -offset, 720f, 1280f);
            batch.draw(Assets.backgroundRegion, 0, -offset + 1280f, 720f, 1280f);
        } else {
            batch.setColor(0.3f,0.3f,0.3f,1f);
            batch.draw(Assets.backgroundRegion, 0, -offset, 720f, 1280f);
            batch.draw(Assets.backgroundRegion, 0, -offset + 1280f, 720f, 1280f);
            batch.setColor(1f,1f,1f,1f);
        }
        batch.enableBlending();
        renderer.draw();

        // The platform banner is shown only in play and in the pause menu.
        switch (model.phase) {
            case 0:
                showBanner();
                drawHud(delta);
                break;
            case 1:
                drawWinPage();
                break;
            case 2:
                showBanner();
                drawPauseMenu();
                break;
            case 3:
                drawGameOverPage();
                break;
            case 4:
                drawBombLossPage();
                break;
            case 5:
                drawWallLossPage();
                break;
            case 6:
                drawNonBonusLossPage();
                break;
        }
        drawScores();
        if (popupVisible) popup.draw(batch);
        batch.end();
    }
    /**
     * While introTimer is active, update() is skipped, so input is ignored. The first frame sets
     * the timer to 0.01 and draws with zero time. Later frames add delta until it reaches 0.1,
     * about six frames at 0.016 s. Then the level rises, capped at 3, play restarts and the timer
     * goes back to -10.
     */
    @Override
    public void render(float delta) {
        if (introTimer>-9f) {
            if (introTimer < 0) {
                introTimer = 0.01f;
                draw(0);
                return;
            }
            introTimer += delta;
            if (introTimer < 0.1f) {
                draw(delta);
                return;
            }
            // The round is reset before saveProgress, so the stored game is a fresh one. After the
            // level rises it is reset again, then Settings.loadGame fills the model.
            resetGame();
            saveProgress();
            if (Difficulty.selectedLevel < 3) Difficulty.selectedLevel++;
            resetGame();
            Settings.loadGame(model, camera);
            model.phase = 0;
            introTimer = -10f;
        }
        update(delta);
        draw(delta);
    }

    /**
     * show() and resume() restore the saved game, while hide() and pause() save it.
     */
    @Override
    public void show() {
        restoreState();
    }

    @Override
    public void hide() {
        saveProgress();
    }

    @Override
    public void pause() {
        saveProgress();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resume() {
        restoreState();
        selected = 0;
    }
}
