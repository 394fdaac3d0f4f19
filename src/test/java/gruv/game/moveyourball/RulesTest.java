/*
 * Exercises GameWorld, BouncingBall, ObstacleSpawner, Settings, VolumeSlider and Assets scaling
 * directly, without launching the app. setUp gives Assets fixed region sizes, resets the shared
 * statics, and builds a GameWorld whose listener appends each callback's name to events. It then
 * empties every obstacle, taps once to start, and clears events. Tests place blocks around the
 * ball with put, advance with GameWorld.update, and check the statics and the order of events. The
 * Random is seeded, so spawned rows come out the same on every run.
 */
package gruv.game.moveyourball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;

/** The rules the game screen rests on, without the app around them. */
public class RulesTest {
    /**
     * Names are appended in the order the callbacks fire, and setUp empties the list, so each list
     * holds only what the test itself caused.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * An anonymous TextureRegion that reports fixed sizes with no texture behind it, so size-based
     * layout can run without loaded images.
     */
    private static TextureRegion sized(int width, int height) {
        return new TextureRegion() {
            @Override
            public int getRegionWidth() {
                return width;
            }

            @Override
            public int getRegionHeight() {
                return height;
            }
        };
    }

    @Before
    public void setUp() {
        // the sizes Assets cuts from the atlas
        Assets.bombRegion = sized(90, 90);
        Assets.ballRegion = sized(82, 82);
        Assets.bonusRegion = sized(73, 73);
        Assets.dividerBar = sized(10, 320);
        Assets.smallButtonRegion = sized(79, 38);
        Assets.explosionEffect = new ParticleEffect();
        Settings.highscores = new int[4];
        Settings.soundEnabled = false;
        Difficulty.selectedLevel = 0;
        // Phase 0 is the running round. In these tests 4 follows a bomb with no life left and 5
        // follows a fall with no life left.
        GameWorld.phase = 0;
        GameWorld.random = new Random(7);
        // The listener turns each callback into its name in events.
        new GameWorld(new GameListener() {
            public void onScore() { events.add("score"); }
            public void onRoundEnd() { events.add("roundEnd"); }
            public void onCrash() { events.add("crash"); }
            public void onLifeLost() { events.add("lifeLost"); }
            public void onLaunch() { events.add("launch"); }
        });
        // Every obstacle is emptied, so only blocks a test places can touch the ball.
        for (Block[] row : GameWorld.playfield.obstacles)
            for (Block block : row) block.type = 0;
        // The start tap may fire events of its own, which is why events is cleared right after.
        GameWorld.onTap(360, 600);
        events.clear();
    }

    /**
     * Places a 72 by 72 block offset by dx and dy from the ball's position. Types as the tests use
     * them: 1 bomb, 2 bonus, 3 bonus that adds a life, 4 bomb that has gone off, 0 empty.
     */
    private static Block put(int row, int column, int type, float dx, float dy) {
        BouncingBall ball = GameWorld.playfield.ball;
        Block block = GameWorld.playfield.obstacles[row][column];
        block.placeSized(type, ball.position.x + dx, ball.position.y + dy, 72, 72);
        return block;
    }

    @Test
    public void aBombCostsALifeOrEndsTheRoundFlingingTheBallAway() {
        GameWorld.lives = 1;
        Block bomb = put(0, 0, 1, 10, 10);
        GameWorld.update(0.01f);
        // The bomb turns to type 4 and costs the one life, but with a life to spend the round
        // keeps running.
        assertEquals(4, bomb.type);
        assertEquals(0, GameWorld.lives);
        assertEquals(0, GameWorld.phase);
        assertEquals(List.of("crash"), events);

        GameWorld.score = 3;
        put(1, 0, 1, 10, 10);
        GameWorld.update(0.01f);
        // With no lives left the same hit ends the round and flings the ball: x speed exactly
        // -1000, y speed below -1000.
        assertEquals(4, GameWorld.phase);
        assertEquals(-1000, GameWorld.playfield.ball.velocity.x, 0);
        assertTrue(GameWorld.playfield.ball.velocity.y < -1000);
        assertEquals(List.of("crash", "crash", "roundEnd"), events);
        // Ending the round records score 3 as level 0's high score.
        assertEquals(3, Settings.highscores[0]);
    }

    @Test
    public void bonusesScoreAndTheRotatingOneAddsALife() {
        Block plain = put(0, 0, 2, 0, 0);
        Block withLife = put(1, 0, 3, 0, 0);
        GameWorld.update(0.01f);
        assertEquals(0, plain.type);
        assertEquals(0, withLife.type);
        // Bonuses in two different rows are both collected in one update: 2 points, and type 3
        // raises lives from 0 to 1.
        assertEquals(2, GameWorld.score);
        assertEquals(1, GameWorld.lives);
        assertEquals(List.of("score", "score"), events);
    }

    /**
     * Two bonuses in row 0, 5 units left and right of the ball, both overlap it. Yet the first
     * update scores 1 and the second update takes the other.
     */
    @Test
    public void aRowGivesAtMostOneHitPerFrame() {
        put(0, 0, 2, -5, 0);
        put(0, 1, 2, 5, 0);
        GameWorld.update(0.01f);
        assertEquals(1, GameWorld.score);
        GameWorld.update(0.01f);
        assertEquals(2, GameWorld.score);
    }

    @Test
    public void fallingOffTakesALifeBouncingTheBallOffTheFloorThenEndsTheRound() {
        GameWorld.lives = 1;
        BouncingBall ball = GameWorld.playfield.ball;
        ball.setPosition(360, -50);
        ball.velocity.set(0, -300);
        GameWorld.update(0.01f);
        assertEquals(0, GameWorld.lives);
        // Falling to y -50 with a life to spare puts the ball back at -41, half its 82-unit height
        // below zero, and sends it up at 315.
        assertEquals(-41, ball.position.y, 0);
        assertEquals(315, ball.velocity.y, 0.01);
        GameWorld.update(0.01f);
        assertEquals(0, GameWorld.phase);
        ball.setPosition(360, -50);
        GameWorld.update(0.01f);
        // With no life left a fall ends the round in phase 5. The last fall still fires lifeLost
        // before roundEnd.
        assertEquals(5, GameWorld.phase);
        assertEquals(List.of("lifeLost", "lifeLost", "roundEnd"), events);
    }

    @Test
    public void theWorldScrollsDownAndAddsARowEvery384Units() {
        // The ball starts at y 576, so the block sits at 1076. Raising the ball to 776 puts it 200
        // above, and one update scrolls the world by 200: curY becomes 200, the ball goes back to
        // 576 and the block to 876.
        Block block = put(0, 0, 2, 0, 500);
        GameWorld.playfield.ball.setPosition(360, 776);
        GameWorld.playfield.ball.velocity.set(0, 0);
        GameWorld.update(0.001f);
        assertEquals(200, GameWorld.curY, 1);
        assertEquals(576, GameWorld.playfield.ball.position.y, 1);
        assertEquals(GameWorld.playfield.ball.position.y + 300, block.position.y, 1);
        assertEquals(block.position.y, block.hitCircle.y, 0);
        assertEquals(576, GameWorld.playfield.ball.hitCircle.y, 1);
        assertEquals(0, GameWorld.addedLines);
        GameWorld.playfield.ball.setPosition(360, 776);
        // A second scroll of 200 brings curY to 400, past 384, so exactly one row is added and the
        // write index moves to 1.
        GameWorld.update(0.001f);
        assertEquals(1, GameWorld.addedLines);
        assertEquals(1, GameWorld.playfield.nextRow);
    }

    private static int count(Block[] row, int type) {
        int n = 0;
        for (Block block : row) if (block.type == type) n++;
        return n;
    }

    @Test
    public void everyNewRowKeepsAFreeSlotWithABonus() {
        ObstacleSpawner spawner = GameWorld.playfield;
        for (int lines = 0; lines < 30; lines++) {
            GameWorld.addedLines = lines;
            // The index is read before spawnRow, which moves nextRow on.
            int index = spawner.nextRow;
            spawner.spawnRow();
            Block[] row = spawner.obstacles[index];
            // Each of 30 new rows has one or two bonus slots (type 2 or 3). Past 20 added lines it
            // has exactly one.
            assertTrue(count(row, 2) + count(row, 3) >= 1);
            assertTrue(count(row, 2) + count(row, 3) <= 2);
            if (lines > 20) assertEquals(1, count(row, 2) + count(row, 3));
        }
    }

    @Test
    public void rowsGetWiderAsLinesAreAdded() {
        ObstacleSpawner spawner = GameWorld.playfield;
        Set<Float> early = new HashSet<>(), late = new HashSet<>();
        for (int i = 0; i < 50; i++) {
            GameWorld.addedLines = 0;
            spawner.spawnRow();
            for (Block[] row : spawner.obstacles) for (Block b : row) if (b.type != 0) early.add(b.position.x);
        }
        // At 0 added lines only the centres 180 and 540 appear, two slots across the 720-wide
        // field. At 16, x 60 shows a slot 120 wide, six to a row.
        assertEquals(Set.of(180f, 540f), early);
        for (int i = 0; i < 50; i++) {
            GameWorld.addedLines = 16;
            spawner.spawnRow();
            for (Block[] row : spawner.obstacles) for (Block b : row) if (b.type != 0) late.add(b.position.x);
        }
        assertTrue(late.contains(60f)); // a row of six slots
    }

    @Test
    public void rowsAreWrittenIntoARingOfFive() {
        ObstacleSpawner spawner = GameWorld.playfield;
        GameWorld.addedLines = 0;
        GameWorld.curY = 0;
        for (int i = 0; i < 5; i++) spawner.spawnRow();
        // Five spawns bring nextRow back round to 0.
        assertEquals(0, spawner.nextRow);
        GameWorld.curY = 1000;
        spawner.spawnRow();
        for (Block block : spawner.obstacles[0])
            if (block.type != 0) assertEquals(1920 - 1000, block.position.y, 0);
        assertEquals(1, spawner.nextRow);
    }

    @Test
    public void theBallStaysBetweenTheWallsAndBouncesByLevel() {
        Difficulty.selectedLevel = 1;
        BouncingBall ball = new BouncingBall(41.5f, 576, 82, 82);
        // x 41.5 is within a unit of the left-wall limit of 41, so a bounce toward the left wall
        // does nothing.
        ball.bounce(true); // within a unit of the left wall: ignored
        assertEquals(0, ball.velocity.x, 0);
        ball.bounce(false);
        // At level 1 a bounce gives x speed 150 and y speed 1125.
        assertEquals(150, ball.velocity.x, 0.01);
        assertEquals(1125, ball.velocity.y, 0.01);
        ball.velocity.x = -1000;
        ball.update(0.1f);
        // Moving at -1000 for 0.1 s would reach -58.5, so x is clamped to 41 and bounds is moved
        // along with it.
        assertEquals(41, ball.position.x, 0);
        assertEquals(41, ball.bounds.x + ball.bounds.width / 2, 0.01);
        ball.velocity.x = 10000;
        ball.update(0.1f);
        // The right limit is 679, which is 720 minus 41.
        assertEquals(679, ball.position.x, 0);
        assertFalse(ball.isFallen());
        ball.setPosition(360, -42);
        // isFallen is false at y 576 and true at -42.
        assertTrue(ball.isFallen());
    }

    @Test
    public void volumeIsClampedAndZeroTurnsSoundOff() {
        Settings.volume = 150;
        // 150 is clamped to a level of 1 and sound stays on. A volume of 0 gives level 0 and turns
        // sound off.
        Settings.applyVolume();
        assertEquals(1f, Settings.volumeLevel, 0);
        assertTrue(Settings.soundEnabled);
        Settings.volume = 0;
        Settings.applyVolume();
        assertEquals(0f, Settings.volumeLevel, 0);
        assertFalse(Settings.soundEnabled);
    }

    @Test
    public void onlyAHigherScoreBecomesTheLevelsHighScore() {
        Difficulty.selectedLevel = 2;
        // recordScore writes only to the selected level and only raises a score, so 3 after 5
        // leaves 5 and level 0 stays 0.
        Settings.recordScore(5);
        Settings.recordScore(3);
        assertEquals(5, Settings.highscores[2]);
        assertEquals(0, Settings.highscores[0]);
    }

    @Test
    public void sliderKnobMapsLinearlyToTheVolumeWithinTheBar() {
        Settings.volume = 50;
        VolumeSlider slider = new VolumeSlider(500, 100);
        // The first argument selects press 1, drag 2 or release 3. The bar starts at y 100 and is
        // 320 tall, so volume 50 puts the knob at 260 and a press at 100 misses it.
        assertFalse(slider.handleTouch(1, 500, 100, 0)); // below the knob
        assertTrue(slider.handleTouch(1, 500, 260, 0));
        assertEquals(50, Settings.volume);
        // For drags the last argument sets the volume: 180 minus 100 is 80, and 80 of 320 gives
        // 25. Values past either end clamp to 100 or 0.
        slider.handleTouch(2, 0, 0, 180);
        assertEquals(25, Settings.volume);
        slider.handleTouch(2, 0, 0, 2000);
        assertEquals(100, Settings.volume);
        slider.handleTouch(2, 0, 0, -50);
        assertEquals(0, Settings.volume);
        // Releasing at volume 0 turns sound off, and drags after the release are refused and leave
        // the volume as it was.
        assertTrue(slider.handleTouch(3, 0, 0, 0));
        assertFalse(Settings.soundEnabled);
        assertFalse(slider.handleTouch(2, 0, 0, 260)); // no drag after the release
        assertEquals(0, Settings.volume);
    }

    @Test
    public void scaleFollowsTheScreensRatio() {
        Assets.updateScale(720, 1280);
        assertEquals(1f, Assets.aspectRatio, 0.0001f);
        assertEquals(1f, Assets.uniformScale, 0.0001f);
        // 800 over 720 gives 1.1111 for both aspectRatio and heightScale, while uniformScale stays
        // 1. A width of 0 gives a ratio of 0.
        Assets.updateScale(800, 1280);
        assertEquals(1.1111f, Assets.aspectRatio, 0.0001f);
        assertEquals(1.1111f, Assets.heightScale, 0.0001f);
        assertEquals(1f, Assets.uniformScale, 0.0001f);
        Assets.updateScale(0, 1280);
        assertEquals(0f, Assets.aspectRatio, 0);
    }
}
