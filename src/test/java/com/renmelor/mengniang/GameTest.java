/*
 * Plays stages in SceneGame after reaching them through the real cover, slot and menu screens.
 * toGame writes a slot-3 setup into static Data while the cover shows, then taps through to the
 * stage and returns once SceneGame's state is s_NORMAL. After that, tests act through taps and
 * drags and also through stage fields (rows, timer, isPause, makeBig, the boss's life values) to
 * set up situations quickly. The assertions read the static Data lists and counters the game
 * shares. Const.rdm is seeded in @Before so random enemy behaviour repeats from run to run.
 */
package com.renmelor.mengniang;

import static com.renmelor.mengniang.Host.running;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmelor.mengniang.element.OptionsNode;
import com.renmelor.mengniang.enemy_big.Big0;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.renmelor.mengniang.enemy_big.Boss0;
import com.renmelor.mengniang.stage.stage1;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

/** Playing a stage in SceneGame, reached through the real screens from Main. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {
	static final int SLOT = 3; // the slot centred on the wheel when SceneRoms opens
	/**
	 * A new Host per test instance, since JUnit builds a fresh instance for each test.
	 */
	Host host = new Host();

	@Before
	public void freshProcess() {
		// Static state outlives a test in this JVM: the game an earlier test left is ended. CoverTest
		// plays the opening animation.
		Director.getInstance().end();
		Data.isOpening = false;
		// A fixed seed makes the game's random choices the same on every run.
		Const.rdm.setSeed(7);
	}

	@After
	public void endGame() {
		// Skips teardown when the host holds no controller.
		if (host.controller != null)
			host.controller.pause().stop().destroy();
	}

	/**
	 * Starts Main, makes slot 3 a used slot at the stage level with the starting equipment (the
	 * setup may change it before the slot screen reads it), continues it and starts the stage from
	 * the menu; returns once the heroine's entry has ended and the stage runs.
	 */
	void toGame(int level, Runnable setup) {
		host.start();
		host.until(() -> running() instanceof SceneCover, 20000);
		host.waitMs(2000); // the cover's intro
		// Written after the cover is up and before the slot screen opens, so the slot screen and
		// menu read these values.
		Data.isRoms[SLOT] = true;
		Data.rom_stagelevel[SLOT] = level;
		Data.rom_lift[SLOT] = Data.rom_liftMAX[SLOT] = 2;
		Data.rom_insurancenum[SLOT] = Data.rom_insurancenumMAX[SLOT] = 3;
		// Index 1 is -1 here; the first test sets it to 0 to give her a pet, so -1 means no pet.
		Data.playerEquip[SLOT] = new int[] { 0, -1, 0 };
		Data.rom_chongwukind_LV[SLOT] = 0;
		Data.gold[SLOT] = 0;
		Data.rom_defenMax[SLOT] = 0;
		Data.laoshu = 0;
		Data.lastDay[SLOT] = (int) Data.getDay(); // today's gift already taken
		setup.run();
		host.tap(400, 35); // cover: start
		// Long enough for the loading screen to give way to the slot screen.
		host.waitMs(6000);
		host.tap(584, 240); // the slot
		host.waitMs(1000);
		host.tap(340, 205); // 是: continue
		host.waitMs(6000);
		host.tap(710, 25); // menu: start the stage
		host.until("the entry ends in the normal state",
				() -> running() instanceof SceneGame && SceneGame.STATE == SceneGame.s_NORMAL, 20000);
	}

	/** The stage's rows stop coming; what is on screen plays on. */
	static void holdRows() {
		// Only new rows stop; enemies and bullets already on screen keep updating.
		SceneGame.scene.s.isPause = true;
	}

	static String enemiesAt() {
		// Joins every enemy position into one string, so two snapshots can be compared in a single
		// assertion.
		return Data.enemys.stream().map(e -> e.getPosition().toString()).collect(Collectors.joining(" "));
	}

	/** Width of the filled part of the life bar. */
	static float lifeBarWidth() {
		// The fill is the first grandchild of the life bar, and its clip width shrinks with her
		// life; it is 216 when her life is full.
		Node bar = SceneGame.scene.uiLayer.lifeBar.getChildren().get(0).getChildren().get(0);
		return bar.getClipRect().size.width;
	}

	// ---- 20

	@Test
	public void aStagePlaysItsRowsAndSheMovesFiresHitsAndIsHit() {
		toGame(1, () -> Data.playerEquip[SLOT][1] = 0); // with a pet
		SceneGame game = SceneGame.scene;
		assertTrue(game.s instanceof stage1);
		assertTrue(game.s.isStart);
		assertTrue(game.uiLayer.isVisible());
		// She enters at x 150.
		assertEquals(150, SceneGame.player.getPositionX(), 1);
		assertEquals(216, lifeBarWidth(), 0.5);

		// The finger moves by (50, 100), so she goes from (150, 241) to about (200, 341).
		host.drag(400, 240, 450, 340, 1000); // a drag moves her by the finger's offset
		host.waitMs(500);
		assertEquals(200, SceneGame.player.getPositionX(), 3);
		assertEquals(341, SceneGame.player.getPositionY(), 3);
		// Bullet speed tells the sources apart: hers fly at 1500 and the pet's at 1000, and
		// nothing is faster than 1500.
		assertTrue("she fires by herself (1500/s)", Data.playerBullet.stream().anyMatch(b -> b.speed == 1500));
		assertTrue("her pet fires by itself (its own bullets, 1000/s however often it is re-armed)",
				Data.playerBullet.stream().anyMatch(b -> b.speed == 1000)
						&& Data.playerBullet.stream().allMatch(b -> b.speed <= 1500));

		host.until(() -> Data.bencidefen > 0, 10000);
		host.until("a kill shows in the score", () -> game.uiLayer.fenshu.getChildren().stream()
				.allMatch(l -> ((Label) l).getText().equals(String.valueOf(Data.bencidefen))), 1000);
		host.until("a coin picked up", () -> Data.getgold > 0, 10000);
		host.until("an enemy bullet hurt her", () -> Data.playerLife < Data.playerLifeMax, 20000);
		host.waitMs(100);
		// The fill scales linearly: 216 times life over max life.
		assertEquals(216f * Data.playerLife / Data.playerLifeMax, lifeBarWidth(), 0.5);
		host.until("the big enemy of the row at 25 s",
				() -> Data.enemys_BigandBOSS.stream().anyMatch(b -> b instanceof Big0), 10000);
		assertTrue("killed rats (kinds 1, 3, 4) are counted", Data.laoshu > 0);
	}

	@Test
	public void enemyLasersHurtHerAlsoWhenAnEarlierLaserMisses() {
		toGame(1, () -> {
		});
		holdRows();
		SceneGame.scene.s.makeBig(950, 60, 1, 10, 0, 0, 0, 0); // its laser runs along y 42, far below her
		SceneGame.scene.s.makeBig(950, 259, 1, 10, 0, 0, 0, 0); // its laser runs along her y 241
		host.until("both lasers fire", () -> Data.enemyLaser.size() == 2, 10000);
		// The miss sits first in the list, so this shows that a miss does not stop the check of
		// the laser after it.
		assertTrue("the missing one is checked first", Data.enemyLaser.get(0).getAbsolutePosition().y < 100);
		assertEquals(Data.playerLifeMax, Data.playerLife);
		host.until("the other one hits", () -> Data.playerLife < Data.playerLifeMax, 3000);
	}

	@Test
	public void aKilledBigRatCountsTowardsTheRatAchievement() {
		toGame(1, () -> Data.iscoverchengjiu[5] = false);
		holdRows();
		// One more rat brings the count to 999, which the assertions below tie to achievement 5.
		Data.laoshu = 998;
		SceneGame.scene.s.makeBig(950, 250, 1, 1, 0, 0, 0, 0); // the rat of the row at 52 s, in her line of fire
		BigEnemy rat = SceneGame.scene.s.Big;
		// Waits until it attacks and is inside the screen, so her bullets can reach it before its
		// life is cut to 1.
		host.until(() -> rat.state == BigEnemy.b_Attack && rat.getPositionX() < 800, 6000);
		rat.life = 1;
		host.until(() -> rat.isdead, 3000);
		host.waitMs(100);
		assertEquals(999, Data.laoshu);
		assertTrue("灭鼠大队", Data.iscoverchengjiu[5]);
	}

	// ---- 21

	@Test
	public void pauseStopsThePlayUntilResumeAndGiveUpGoesToTheMenu() {
		toGame(1, () -> Data.gold[SLOT] = 1234);
		SceneGame game = SceneGame.scene;
		host.waitMs(4000);
		// (770, 450) is the pause button.
		host.tap(770, 450);
		assertTrue(Director.getInstance().isUIPaused());
		assertTrue(game.pauselayer.isVisible());
		float timer = game.s.timer;
		String at = enemiesAt();
		assertFalse(Data.enemys.isEmpty());
		host.waitMs(2000);
		// The stage timer does not move at all while paused.
		assertEquals(timer, game.s.timer, 0);
		assertEquals("the enemies stand still", at, enemiesAt());

		host.tap(400, 240); // options
		// The options panel opens on top of the pause layer and closes again with the shared back
		// button.
		host.until(() -> game.toplayer instanceof OptionsNode && game.toplayer.isRunning(), 1500);
		host.tap(35, 445); // back from the options
		host.until(() -> !game.toplayer.isRunning(), 1500);

		host.tap(400, 320); // resume
		assertFalse(Director.getInstance().isUIPaused());
		assertFalse(game.pauselayer.isVisible());
		host.waitMs(1000);
		// After 1 s of play the timer must have advanced by more than 0.9.
		assertTrue(game.s.timer > timer + 0.9f);

		host.tap(770, 450);
		host.tap(400, 160); // give up
		host.until(() -> running() instanceof SceneMenu, 8000);
		// Gold stays 1234, so coins picked up during the stage are dropped on giving up.
		assertEquals("nothing of the stage is kept", 1234, Data.gold[SLOT]);
		assertEquals(1, Data.rom_stagelevel[SLOT]);
	}

	// ---- 22

	@Test
	public void superWeaponUsesAnInsuranceClearsBulletsAndHurtsEnemies() {
		toGame(1, () -> Data.rom_insurancenum[SLOT] = 1);
		SceneGame game = SceneGame.scene;
		// Waits for enemy bullets of logic kind below 3, the kinds checked as cleared below, and
		// for at least two enemies not marked isNew.
		host.until(() -> Data.enemyBullet.stream().anyMatch(b -> b.bulletLogicKind < 3)
				&& Data.enemys.stream().filter(e -> !e.isNew).count() >= 2, 15000);
		long score = Data.bencidefen;
		host.tap(40, 40);
		assertEquals(0, Data.rom_insurancenum[SLOT]);
		assertNotNull(game.uiLayer.sw);
		assertFalse(game.uiLayer.superweaponButton.isEnabled());
		// The weapon becomes active within 2.5 s of the tap.
		host.until(() -> Data.isSuperWeaponIng, 2500);
		host.waitMs(200);
		assertTrue("enemy bullets cleared", Data.enemyBullet.stream().noneMatch(b -> b.bulletLogicKind < 3));
		// After the blast, every enemy left in the list is marked isNew.
		assertTrue("enemies on screen die", Data.enemys.stream().allMatch(e -> e.isNew));
		assertTrue(Data.bencidefen > score);
		host.until(() -> !Data.isSuperWeaponIng, 5000);
		assertNull(game.uiLayer.sw);
		assertFalse(Data.isPlayerGod);
		assertFalse("none left", game.uiLayer.superweaponButton.isEnabled());
		// With no insurance left, the tap starts nothing and the count stays at 0.
		host.tap(40, 40);
		assertNull(game.uiLayer.sw);
		assertEquals(0, Data.rom_insurancenum[SLOT]);
	}

	// ---- 23

	@Test
	public void anEmptyLifeBarCostsALifeThenTheRevivePromptAndNoLosesTheStage() {
		toGame(1, () -> {
			Data.rom_lift[SLOT] = 1;
			Data.iscoverchengjiu[0] = false;
		});
		SceneGame game = SceneGame.scene;
		// Life 1 means the next hit empties the bar.
		Data.playerLife = 1;
		// With 1 life the first empty bar drops rom_lift to 0, and she flies in again at full
		// life.
		host.until(() -> Data.rom_lift[SLOT] == 0, 40000);
		assertTrue(SceneGame.player.isdead);
		host.until("she flies in again", () -> !Data.isPlayerGod && !SceneGame.player.isdead, 10000);
		assertEquals(150, SceneGame.player.getPositionX(), 1);
		assertEquals(Data.playerLifeMax, Data.playerLife);
		assertEquals(SceneGame.s_NORMAL, SceneGame.STATE);

		Data.playerLife = 1;
		// A second empty bar with no lives left opens the revive prompt.
		host.until(() -> SceneGame.STATE == SceneGame.s_FUHUO, 40000);
		assertTrue(game.uiLayer.fuhuoLayer.isVisible());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Stdout is captured so the printed purchase failure can be checked; the finally block
		// restores it even if the tap throws.
		System.setOut(new PrintStream(printed, true));
		try {
			host.tap(300, 90); // 是: buy the revive
			host.waitMs(500);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("购买失败"));
		assertEquals("not revived", SceneGame.s_FUHUO, SceneGame.STATE);
		assertTrue(game.uiLayer.fuhuoLayer.isVisible());

		host.tap(500, 90); // 否
		assertEquals(SceneGame.s_DEAD, SceneGame.STATE);
		assertTrue("achievement 0", Data.iscoverchengjiu[0]);
		host.until(() -> game.account != null, 7000);
		assertTrue(host.tree().contains("image/menu/account/shibai.png"));
		host.waitMs(1500);
		host.tap(400, 110);
		host.until(() -> running() instanceof SceneMenu, 8000);
		assertEquals(1, Data.rom_stagelevel[SLOT]);
		// Losing the stage puts the lives back to their value at the stage's start, not the 0
		// reached while playing.
		assertEquals("the lives of the stage's start", 1, Data.rom_lift[SLOT]);
	}

	// ---- 24

	@Test
	public void theBossTalksFightsChangesOutfitsDiesAndTheStageIsCleared() {
		toGame(1, () -> Data.gold[SLOT] = 100);
		SceneGame game = SceneGame.scene;
		float[][] rows = game.s.data;
		// Keeps only the last row, the boss row, and sets the timer 0.5 s before its time so the
		// boss comes almost at once.
		game.s.data = Arrays.copyOfRange(rows, rows.length - 1, rows.length); // only the boss row
		game.s.timer = rows[rows.length - 1][0] - 0.5f;
		host.until(() -> Data.enemys_BigandBOSS.stream().anyMatch(b -> b instanceof Boss0), 2000);
		BigEnemy boss = Data.enemys_BigandBOSS.get(0);
		host.until("it comes in, then talks", () -> game.bossdialog != null
				&& game.bossdialog.label != null, 6000);
		Set<String> lines = new LinkedHashSet<>();
		// At most 20 taps, so a dialog that never ends fails the test instead of looping.
		for (int taps = 0; game.bossdialog != null && taps < 20; taps++) {
			lines.add(game.bossdialog.label.getText());
			host.tap(400, 300);
			host.waitMs(300);
		}
		assertNull("taps end the dialog", game.bossdialog);
		assertTrue("taps advance its lines", lines.size() >= 2);
		assertEquals(BigEnemy.b_Attack, boss.state);
		assertTrue(game.uiLayer.Bosslife.isVisible());
		float life = boss.life;
		host.waitMs(2000);
		assertTrue("her bullets hurt it", boss.life < life);

		// Cutting life0 and then life1 to 1 forces each outfit change, and after each one the boss
		// attacks with the next AIKind.
		boss.life0 = 1;
		host.until(() -> boss.BossRipClothesState == 1, 3000);
		host.until(() -> boss.state == BigEnemy.b_Attack && boss.AIKind == 1, 6000);
		boss.life1 = 1;
		host.until(() -> boss.BossRipClothesState == 2, 3000);
		host.until(() -> boss.state == BigEnemy.b_Attack && boss.AIKind == 2, 6000);
		boss.life = 1;
		host.until(() -> SceneGame.STATE == SceneGame.s_COMPLETE, 3000);
		host.until(() -> game.account != null, 16000);
		// Gold is the 100 it started with plus the coins picked up in the stage.
		assertEquals("the account adds the gold", 100 + Data.getgold, Data.gold[SLOT]);
		assertEquals("and the score", Data.bencidefen, Data.rom_defenMax[SLOT]);
		assertTrue(Data.bencidefen > 0);
		assertTrue(Arrays.stream(Data.paiming).anyMatch(r -> r[1] == Data.rom_defenMax[SLOT]));
		assertEquals(2, Data.rom_stagelevel[SLOT]);
		assertTrue(host.tree().contains("image/menu/account/shengli.png"));
		host.waitMs(1500);
		host.tap(400, 110);
		host.until(() -> running() instanceof SceneMenu, 8000);

		long saved = Data.gold[SLOT];
		// Clearing the level before the restart shows that the 2 checked below comes back from the
		// save.
		Data.rom_stagelevel[SLOT] = 0;
		host.restart();
		assertEquals("saved", 2, Data.rom_stagelevel[SLOT]);
		assertEquals(saved, Data.gold[SLOT]);
	}
}
