package com.renmelor.mengniang;

import static com.renmelor.mengniang.Host.paid;
import static com.renmelor.mengniang.Host.running;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.wiyun.engine.nodes.Director;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Played from Main's start: the tutorial, the ending, saved progress after a restart, unlocks
 * while playing, the background during play, and the purchase and analytics events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AcrossTest {
	/** The slot the wheel centres when the slot screen opens. */
	static final int SLOT = 3;
	private final Host host = new Host();

	@Before
	public void freshProcess() {
		// Static state outlives a test in this JVM: the game an earlier test left is ended and the
		// saved fields go back to what a new process has. CoverTest plays the opening animation.
		Director.getInstance().end();
		forget();
		Data.isOpening = false;
		Const.rdm.setSeed(25);
	}

	@After
	public void endGame() {
		if (host.controller != null)
			host.controller.pause().stop().destroy();
	}

	@Test
	public void tutorialTeachesTheStageThenLeadsToTheMenuAtStage1() {
		toCover();
		host.tap(400, 35);
		host.until(() -> running() instanceof SceneRoms, 10000);
		host.waitMs(1500);
		host.tap(584, 240); // the empty centred slot
		host.waitMs(500);
		host.tap(340, 205); // 是: character select
		host.waitMs(2000);
		host.tap(270, 150); // select
		host.waitMs(500);
		host.tap(340, 205); // 是
		host.waitMs(1000);
		host.tap(340, 205); // 是 to the tutorial
		host.until(() -> running() instanceof SceneGame, 15000);
		assertEquals(0, Data.rom_stagelevel[SLOT]);
		SceneGame game = SceneGame.scene;
		assertNotNull("the help pages", game.h);
		host.waitMs(1000);
		for (int page = 0; page < 7; page++) {
			host.waitMs(300);
			host.tap(400, 240); // completes the page
			host.waitMs(300);
			assertTrue("page " + page, host.tree().contains(Const.help[page]));
			host.tap(400, 240); // turns it
		}
		host.waitMs(6000);
		assertNull("the pages are gone", game.h);
		assertEquals(SceneGame.s_NORMAL, SceneGame.STATE);
		assertEquals(Const.help[7], lesson(game));
		assertFalse("the stage waits for a drag", game.s.isStart);
		host.drag(150, 240, 180, 240, 300);
		host.waitMs(500);
		assertFalse("30 px is not yet a move", game.s.isStart);
		host.drag(180, 240, 400, 240, 500);
		host.waitMs(500);
		assertTrue(game.s.isStart);

		host.until(() -> game.s.timer >= 26, 40000);
		assertEquals(Const.help[8], lesson(game));
		float at = game.s.timer;
		host.waitMs(3000);
		assertEquals("the stage waits for the super weapon", at, game.s.timer, 0.01f);
		host.tap(40, 40);
		assertEquals(2, Data.rom_insurancenum[SLOT]);
		host.waitMs(1000);
		assertTrue(game.s.timer > at);

		host.until(() -> game.account != null, 30000);
		assertTrue(game.s.timer >= 43);
		host.waitMs(2500);
		host.tap(400, 110); // the account's button
		host.until(() -> running() instanceof SceneMenu, 15000);
		assertEquals(1, Data.rom_stagelevel[SLOT]);
	}

	@Test
	public void clearingStage8RollsTheCreditsThenTheCover() {
		toCover();
		slot(1, 8);
		toMenu();
		// The full version stays unpaid outside the tests: this test grants it as the billing
		// would, and the grant starts the stage.
		paid(0);
		assertFalse(Data.isPay);
		host.until(() -> running() instanceof SceneGame, 30000);
		BigEnemy boss = bossAfterItsDialog();
		boss.life = 1; // near its death
		host.until(() -> SceneGame.scene.account != null && SceneGame.scene.account.tongguan, 30000);
		assertEquals("the slot starts over", 1, Data.rom_stagelevel[SLOT]);
		assertEquals(1, Data.rom_stagelevelInheritance[SLOT]);
		host.waitMs(2500);
		host.tap(400, 110);
		host.until(() -> running() instanceof SceneWin, 15000);

		host.waitMs(3000);
		assertTrue(host.tree().contains("制作人员列表"));
		float y = creditsY();
		host.waitMs(1000);
		float rise = creditsY() - y;
		assertEquals("the credits rise 30 a second", 30, rise, 3);
		host.touchDown(400, 240);
		y = creditsY();
		host.waitMs(1000);
		assertEquals("a touch speeds them up", 2 * rise, creditsY() - y, 6);
		host.touchUp(400, 240);
		y = creditsY();
		host.waitMs(1000);
		assertEquals("a release slows them back", rise, creditsY() - y, 3);

		host.until(() -> host.tree().contains("谢谢使用！"), 60000);
		host.until(() -> running() instanceof SceneCover, 30000);
	}

	@Test
	public void progressComesBackAfterARestart() {
		toCover();
		Data.isBgMusicOpen = false;
		Data.soundRate = 0.25f;
		Data.highQuality = false;
		Data.shakeEffect = false;
		for (int i = 0; i < Data.isRoms.length; i++) {
			Data.isRoms[i] = true;
			Data.playerEquip[i][0] = i % 3;
			Data.rom_stagelevel[i] = i + 1;
			Data.gold[i] = 1000 * i + 7;
		}
		Arrays.fill(Data.iscoverchengjiu, true);
		Arrays.fill(Data.iscovertujian, true);
		for (int i = 0; i < 5; i++)
			Data.paiming[i] = new long[] { i % 3, 5000 - 1000 * i, 100 + i };
		host.tap(40, 40); // exit: saves, then asks
		host.dialog(false);

		host.controller.pause().stop().destroy();
		forget(); // a new process
		host.lastScene = null;
		toCover();
		assertFalse(Data.isBgMusicOpen);
		assertEquals(0.25f, Data.soundRate, 0);
		assertFalse(Data.highQuality);
		assertFalse(Data.shakeEffect);
		for (int i = 0; i < Data.isRoms.length; i++) {
			assertTrue(Data.isRoms[i]);
			assertEquals(i % 3, Data.playerEquip[i][0]);
			assertEquals(i + 1, Data.rom_stagelevel[i]);
			assertEquals(1000 * i + 7, Data.gold[i]);
		}
		boolean[] all = new boolean[12];
		Arrays.fill(all, true);
		assertTrue("all 12 achievements", Arrays.equals(all, Data.iscoverchengjiu));
		assertTrue("all 12 handbook entries", Arrays.equals(all, Data.iscovertujian));
		assertEquals(5, Data.paiming.length);
		for (int i = 0; i < 5; i++)
			assertTrue(Arrays.equals(new long[] { i % 3, 5000 - 1000 * i, 100 + i }, Data.paiming[i]));
	}

	@Test
	public void unlocksWhilePlayingShowTheirTipAndFireworks() {
		toCover();
		slot(2, 1);
		Data.rom_lift[SLOT] = 0; // her last life
		toMenu();
		assertTrue("her handbook entry opens in the menu", Data.iscovertujian[2]);
		assertTrue(host.tree().contains("恭喜解锁了【" + Const.tujianStr[2] + "】图鉴"));
		host.tap(710, 25);
		host.until(() -> running() instanceof SceneGame, 30000);
		host.until(() -> SceneGame.STATE == SceneGame.s_NORMAL, 15000);
		Data.playerLife = 1; // one hit from the end
		host.until(() -> SceneGame.scene.uiLayer.fuhuoLayer.isVisible(), 120000);
		assertFalse(Data.iscoverchengjiu[0]);
		host.tap(500, 90); // 否: the stage is lost
		host.waitMs(1000);
		assertTrue(Data.iscoverchengjiu[0]);
		String tree = host.tree();
		assertTrue(tree.contains("恭喜解锁成就【" + Const.chengjiuStr[0][0] + "】"));
		assertTrue("fireworks", tree.contains("accounbomxingEffecf"));
	}

	@Test
	public void theBackgroundPausesPlayAndTheBackKeyDoesNothing() {
		toCover();
		slot(0, 1);
		toMenu();
		host.tap(710, 25);
		host.until(() -> running() instanceof SceneGame, 30000);
		host.until(() -> SceneGame.STATE == SceneGame.s_NORMAL, 15000);
		SceneGame game = SceneGame.scene;
		host.waitMs(1000);
		float at = game.s.timer;
		long frames = Director.getInstance().getFrameCount();

		host.pause();
		assertTrue(game.pauselayer.isVisible());
		assertTrue(Director.getInstance().isPaused());
		host.waitMs(2000);
		assertEquals("no frames in the background", frames + 1, Director.getInstance().getFrameCount(), 1);

		host.resume();
		host.waitMs(1000);
		assertFalse(Director.getInstance().isPaused());
		assertTrue("frames run again", Director.getInstance().getFrameCount() > frames + 30);
		assertEquals("the game itself waits on its pause layer", at, game.s.timer, 0.05f);
		host.tap(400, 320); // resume
		assertFalse(game.pauselayer.isVisible());
		host.waitMs(1000);
		assertTrue(game.s.timer > at + 0.3f);

		host.key(KeyEvent.KEYCODE_BACK);
		host.waitMs(500);
		assertEquals(game, Director.getInstance().getRunningScene());
		assertFalse(host.controller.get().isFinishing());
		assertFalse(game.pauselayer.isVisible());
	}

	@Test
	public void grantedPurchasesAndTheActivityReportToTheAnalytics() {
		toCover();
		slot(0, 1);
		toMenu();
		String out = printed(() -> {
			paid(6); // the 游戏币 row
			host.pause();
			host.resume();
		});
		assertEquals(80000, Data.gold[SLOT]);
		assertTrue(out.contains("event_8_1计费"));
		assertTrue(out.contains("analytics: event event_8_1\n"));
		assertTrue(out.contains("analytics: event event_99\n"));
		assertTrue(out.contains("analytics: onPause\n"));
		assertTrue(out.contains("analytics: onResume\n"));
	}

	/** The rule behind the ranking tip: five rows are kept, and only a place among them is a record. */
	@Test
	public void theRankingKeepsItsTopFive() {
		toCover();
		for (int i = 0; i < 5; i++)
			Data.paiming[i] = new long[] { 0, 500 - 100 * i, 1 };
		Data.updateranking(1, 50, 2);
		assertEquals(5, Data.paiming.length);
		assertEquals(100, Data.paiming[4][1]);
		assertFalse("no 6th place", host.tree().contains("恭喜刷新了排名记录"));
		Data.updateranking(2, 350, 3);
		assertTrue(host.tree().contains("恭喜刷新了排名记录【第3名】"));
		assertEquals(5, Data.paiming.length);
		assertTrue(Arrays.equals(new long[] { 2, 350, 3 }, Data.paiming[2]));
		assertEquals(200, Data.paiming[4][1]);
	}

	// ---- playing

	/** Main's start: the logos, the loading, then the cover menu once its intro has ended. */
	private void toCover() {
		host.start();
		host.until(() -> running() instanceof SceneCover, 20000);
		host.waitMs(1600);
	}

	/** From the cover menu: start game, the centred slot, 是. */
	private void toMenu() {
		host.tap(400, 35);
		host.until(() -> running() instanceof SceneRoms, 10000);
		host.waitMs(1500);
		host.tap(584, 240);
		host.waitMs(500);
		host.tap(340, 205);
		host.until(() -> running() instanceof SceneMenu, 15000);
		host.waitMs(1500);
	}

	/** The centred slot in use by heroine `who` at stage `level`, her daily gift already taken. */
	private static void slot(int who, int level) {
		Data.isRoms[SLOT] = true;
		Data.playerEquip[SLOT][0] = who;
		Data.rom_stagelevel[SLOT] = level;
		Data.lastDay[SLOT] = (int) Data.getDay();
	}

	/** Waits for the boss, then taps through its dialog until the fight is on. */
	private BigEnemy bossAfterItsDialog() {
		host.until(() -> {
			Data.isPlayerGod = true; // she outlives the stage's rows
			return "boss".equals(SceneGame.scene.stageType);
		}, 300000);
		for (int i = 0; i < 40 && "boss".equals(SceneGame.scene.stageType); i++) {
			host.tap(400, 300);
			host.waitMs(400);
		}
		assertEquals(1, Data.enemys_BigandBOSS.size());
		return Data.enemys_BigandBOSS.get(0);
	}

	/** The text of the tutorial's dialog, once it has come in. */
	private String lesson(SceneGame game) {
		host.until(() -> game.dialog != null && game.dialog.label != null, 2000);
		return game.dialog.label.text;
	}

	private float creditsY() {
		for (com.wiyun.engine.nodes.Node n : running().getChildren())
			if (n.getClass().getSimpleName().equals("autoAlphaLabel"))
				return n.getPositionY();
		throw new AssertionError("no credits");
	}

	private static String printed(Runnable r) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			r.run();
		} finally {
			System.setOut(out);
		}
		String s = bytes.toString(StandardCharsets.UTF_8);
		out.print(s);
		return s;
	}

	/** The saved fields as a new process has them, before the save is read. */
	private static void forget() {
		Data.isPay = true;
		Data.isEffectSoundOpen = true;
		Data.isBgMusicOpen = true;
		Data.soundRate = 1;
		Data.highQuality = true;
		Data.gSensor = false;
		Data.shakeEffect = true;
		Data.xiaofei = false;
		Data.laoshu = 0;
		Data.baoxian = 0;
		Data.dengluady = 0;
		Arrays.fill(Data.iscoverchengjiu, false);
		Arrays.fill(Data.iscovertujian, false);
		Arrays.fill(Data.defeatingall, false);
		Arrays.fill(Data.isRoms, false);
		Arrays.fill(Data.rom_RMBgoldabsorb, false);
		Arrays.fill(Data.rom_chongwukind_LV, 0);
		Arrays.fill(Data.rom_stagelevel, 0);
		Arrays.fill(Data.rom_stagelevelInheritance, 0);
		Arrays.fill(Data.rom_lift, 2);
		Arrays.fill(Data.rom_liftMAX, 2);
		Arrays.fill(Data.rom_insurancenum, 3);
		Arrays.fill(Data.rom_insurancenumMAX, 3);
		Arrays.fill(Data.rom_defenMax, 0);
		Arrays.fill(Data.gold, 0);
		for (int i = 0; i < Data.isRoms.length; i++) {
			Arrays.fill(Data.isEquipBuy[i], false);
			Arrays.fill(Data.isEquipWear[i], false);
			Arrays.fill(Data.isRMBBuy[i], false);
			Arrays.fill(Data.isRMBWear[i], false);
			Arrays.fill(Data.playerEquip[i], 0);
		}
		Arrays.fill(Data.lastDay, 0);
		Arrays.fill(Data.giftIndex, 0);
		Arrays.fill(Data.isgiftIndex, false);
		Data.paiming = new long[5][3];
		Data.Roms = 0;
	}
}
