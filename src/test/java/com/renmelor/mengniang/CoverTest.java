/*
 * Drives the game from Main's start through Host into the cover scene, then checks each cover-menu
 * feature by tapping screen points and reading back the engine's node tree, the static Data
 * fields, the save file and Robolectric's dialog shadows. The helpers build on each other: cover()
 * starts Main and waits for SceneCover, menu() also waits out the intro, open() taps a button and
 * checks that its panel replaced the menu, and back() taps the shared back button and checks that
 * the menu returns. The @Before method clears Data.isOpening because static state carries over
 * between tests, so only the two opening tests, which set it again, play the animation.
 */
package com.renmelor.mengniang;

import static com.renmelor.mengniang.Host.find;
import static com.renmelor.mengniang.Host.running;
import static com.renmelor.mengniang.Host.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.renmelor.mengniang.element.ChengJiu;
import com.renmelor.mengniang.element.DialogInCoverHelp;
import com.renmelor.mengniang.element.Help;
import com.renmelor.mengniang.element.OptionsNode;
import com.renmelor.mengniang.element.PaiMing;
import com.renmelor.mengniang.element.TuJian;
import com.wiyun.engine.afcanim.SPXSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The cover, played from Main's start: the opening, and the menu's start, exit, help, options,
 * achievements, handbook and ranking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class CoverTest {
	/**
	 * A new Host per test instance, since JUnit builds a fresh instance for each test.
	 */
	private final Host host = new Host();
	/**
	 * Kept so the exit test can open the app's private save file through the activity.
	 */
	private Main main;

	@Before
	public void laterCoverOfTheRun() {
		// Static state outlives a test in this JVM; a later cover of a run skips the opening.
		Data.isOpening = false;
	}

	@After
	public void endGame() {
		// Every test here starts the game through cover(), so the controller is set by the time
		// this runs.
		host.controller.pause().stop().destroy();
	}

	/** Starts the game as Main does and waits through the logos and the loading to the cover. */
	private SceneCover cover() {
		main = host.start();
		// A fixed 9 s covers the logos and the loading; the until below then allows up to 5 s
		// more.
		host.waitMs(9000);
		host.until(() -> running() instanceof SceneCover, 5000);
		// Compares the exact class, so the check also fails on a subclass of SceneCover.
		assertEquals(SceneCover.class, Director.getInstance().getRunningScene().getClass());
		return SceneCover.scene;
	}

	/** The cover menu once its 1.5 s intro has ended. */
	private SceneCover menu() {
		SceneCover s = cover();
		// 1600 ms is the 1.5 s intro plus 100 ms, so the menu buttons are enabled when this
		// returns.
		host.waitMs(1600);
		return s;
	}

	/** Opens a panel with its cover button and waits for the 1 s wipe. */
	private Node open(SceneCover s, float x, float y, Class<? extends Node> panel) {
		host.tap(x, y);
		// 1100 ms is the 1 s wipe plus a 100 ms margin.
		host.waitMs(1100);
		// frontLayer holds whichever panel is open, so its class confirms that the tap hit the
		// intended button.
		assertEquals(panel, s.frontLayer.getClass());
		assertFalse("the menu is hidden behind the panel", s.coverLayer.isVisible());
		return s.frontLayer;
	}

	/** The back button (35,445) wipes the panel out and the menu answers again. */
	private void back(SceneCover s, Node panel) {
		host.tap(35, 445);
		host.waitMs(1100);
		// A null parent means the panel was removed from the tree, not just hidden.
		assertNull("the panel is gone", panel.getParent());
		assertTrue(s.coverLayer.isVisible());
		assertTrue(s.coverLayer.isEnabled());
	}

	@Test
	public void openingShowsTheSkipButtonFromPageTwoAndSkipsToTheMenu() {
		// Set after @Before has cleared it, so this test plays the opening.
		Data.isOpening = true;
		SceneCover s = cover();
		assertTrue(host.tree().contains("image/cover/Animation/A0_0.jpg"));
		host.tap(750, 15);
		// On page 1 the skip button is hidden and the menu layer is not built yet, so the tap at
		// its spot changes nothing.
		assertFalse("page 1 has no skip button", s.btn_tiao.isVisible());
		assertNull(s.coverLayer);
		host.waitMs(8500);
		assertTrue("page 2", host.tree().contains("image/cover/Animation/A1_0.jpg"));
		assertTrue(s.btn_tiao.isVisible());
		host.tap(750, 15);
		// Skipping removes the animation node entirely, and with it every Animation image in the
		// tree.
		assertNull(s.coverAnimation);
		assertFalse(host.tree().contains("image/cover/Animation/"));
		host.waitMs(1600);
		assertTrue(s.coverLayer.kaishi.isEnabled());
	}

	@Test
	public void openingLeftAloneShowsFivePagesThenTheMenu() {
		Data.isOpening = true;
		SceneCover s = cover();
		Set<String> pages = new LinkedHashSet<>();
		List<String> marks = Arrays.asList("A0_0.jpg", "A1_0.jpg", "A2_3.png", "A3_2.png", "A4_0.png");
		// Samples the tree every 250 ms for up to 70 s, stopping once the menu layer exists.
		// Because the LinkedHashSet keeps first-seen order, the check below proves both that all
		// five pages appeared and that they appeared in this order.
		for (int t = 0; t < 70000 && s.coverLayer == null; t += 250) {
			String tree = host.tree();
			for (String m : marks)
				if (tree.contains("image/cover/Animation/" + m))
					pages.add(m);
			host.waitMs(250);
		}
		assertEquals(marks, new ArrayList<>(pages));
		assertNotNull("the menu came up", s.coverLayer);
		// When the opening ends by itself the skip button is null rather than hidden.
		assertNull(s.btn_tiao);
	}

	@Test
	public void startShowsTheLoadingThenTheSlotsOnceTheIntroHasEnded() {
		SceneCover s = cover();
		host.tap(400, 35);
		// cover() returns as soon as the scene runs, so this first tap falls inside the intro and
		// is ignored.
		host.waitMs(100);
		assertEquals("the buttons wait for the intro", SceneCover.class,
				Director.getInstance().getRunningScene().getClass());
		// The rest of the intro; after it the start button answers and the second tap leads to
		// SceneLoading.
		host.waitMs(1500);
		assertTrue(s.coverLayer.kaishi.isEnabled());
		host.tap(400, 35);
		host.waitMs(100);
		assertEquals(SceneLoading.class, Director.getInstance().getRunningScene().getClass());
		host.waitMs(6000);
		assertEquals(SceneRoms.class, Director.getInstance().getRunningScene().getClass());
	}

	/** A status System.exit was asked for. */
	private static class ExitAsked extends SecurityException {
		/**
		 * Carries the requested exit code so the test can check that it was 0.
		 */
		final int status;

		ExitAsked(int status) {
			this.status = status;
		}
	}

	@Test
	public void exitSavesAsksNoClosesYesEnds() throws Exception {
		SceneCover s = menu();
		Data.soundRate = 0.25f;
		host.tap(40, 40);
		// The exit button stays disabled while the dialog is open, so a second tap cannot open
		// another dialog.
		assertFalse(s.coverLayer.tuichu.isEnabled());
		try (DataInputStream save = new DataInputStream(main.openFileInput("save"))) {
			// The float after the first four bytes must be the 0.25 set above, which shows the
			// save was written before the dialog appeared.
			save.skipBytes(4);
			assertEquals("the save was written", 0.25f, save.readFloat(), 0);
		}
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("退出游戏", shadowOf(d).getTitle().toString());
		assertEquals("确定退出游戏吗？", shadowOf(d).getMessage().toString());

		host.dialog(false);
		assertFalse(d.isShowing());
		assertTrue(s.coverLayer.tuichu.isEnabled());
		host.tap(40, 40);
		assertTrue("the button answers again", ShadowDialog.getLatestDialog().isShowing());

		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything so the test can go on and restore the manager, while
		// checkExit throws, so System.exit reports its status without stopping the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitAsked(status);
			}
		});
		try {
			host.dialog(true);
			fail("是 ends the program");
		} catch (RuntimeException e) {
			// The exception can arrive wrapped in other runtime exceptions, so the cause chain is
			// walked until the exit marker is found.
			Throwable t = e;
			while (t != null && !(t instanceof ExitAsked))
				t = t.getCause();
			assertNotNull("System.exit was asked for", t);
			assertEquals(0, ((ExitAsked) t).status);
		} finally {
			// Restored in finally so later tests run under the manager they started with.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void helpTypesSevenPagesATapCompletesThenTurnsThenWipesBack() {
		SceneCover s = menu();
		Node help = open(s, 115, 40, Help.class);
		DialogInCoverHelp dialog = find(help, DialogInCoverHelp.class).get(0);
		for (int page = 0; page < 7; page++) {
			String full = Const.help[page];
			// While a page is still typing, its label is a strict prefix of the full page text.
			assertTrue("page " + page + " types", full.startsWith(dialog.label.getText())
					&& !full.equals(dialog.label.getText()));
			host.tap(400, 240);
			host.waitMs(400);
			assertEquals("a tap completes page " + page, full, dialog.label.getText());
			// This second tap turns the page; after page 6 it closes the panel and starts the wipe
			// back, which the next assertion checks.
			host.tap(400, 240);
		}
		assertFalse("the wipe back is under way", s.coverLayer.isEnabled());
		host.waitMs(1100);
		assertNull(help.getParent());
		assertTrue(s.coverLayer.isVisible());
		assertTrue(s.coverLayer.isEnabled());
	}

	@Test
	public void optionsSetSoundQualityShakeAndVolume() {
		// The chained assignment sets all four flags to true, so the first tap on each off button
		// changes something.
		Data.isBgMusicOpen = Data.isEffectSoundOpen = Data.highQuality = Data.shakeEffect = true;
		SceneCover s = menu();
		host.tap(760, 40);
		host.waitMs(500);
		// This tap comes 500 ms into the 1 s wipe, which is why the music flag is still on.
		host.tap(564, 260);
		assertTrue("the panel takes no touch during the wipe", Data.isBgMusicOpen);
		host.waitMs(600);
		Node options = s.frontLayer;
		assertEquals(OptionsNode.class, options.getClass());

		// The off button on the sound row turns both the music and the effects off.
		host.tap(564, 260);
		assertFalse(Data.isBgMusicOpen);
		assertFalse(Data.isEffectSoundOpen);
		assertFalse(AudioManager.isBackgroundPlaying());
		host.tap(367, 260);
		assertTrue(Data.isBgMusicOpen);
		assertTrue(Data.isEffectSoundOpen);
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals("music/bg_cover.mp3", AudioManager.getBackgroundTrack());

		host.tap(564, 189);
		assertFalse(Data.highQuality);
		host.tap(367, 189);
		assertTrue(Data.highQuality);
		host.tap(564, 116);
		assertFalse(Data.shakeEffect);
		host.tap(367, 116);
		assertTrue(Data.shakeEffect);

		// Dragging the knob to x 440 gives (440 - 388) / 205, about 0.254, so 388 is the slider's
		// zero point and 205 its length.
		host.drag(590, 327, 440, 327, 300);
		assertEquals((440 - 388) / 205f, Data.soundRate, 0.01f);
		assertEquals(Data.soundRate, AudioManager.getBackgroundVolume(), 0);
		back(s, options);
	}

	@Test
	public void achievementsShowTwelveIconsAndATapShowsNameAndDescription() {
		SceneCover s = menu();
		// Set once the cover is up, so these values are in place when the panel is opened and
		// reads them.
		Arrays.fill(Data.iscoverchengjiu, false);
		Data.iscoverchengjiu[3] = true;
		Node panel = open(s, 675, 40, ChengJiu.class);
		String tree = host.tree();
		for (int i = 0; i < 12; i++)
			assertTrue("icon " + i,
					tree.contains("image/cover/chengjiu/chengjiu" + i + (i == 3 ? "_0.png" : "_1.png")));
		assertFalse(tree.contains("chengjiu0_0.png"));

		// The icon at (435, 330) is achievement 3 and the one at (105, 220) is achievement 6; a
		// new tap replaces the shown text.
		host.tap(435, 330);
		List<String> shown = texts(panel);
		assertTrue(shown.contains(Const.chengjiuStr[3][0]));
		assertTrue(shown.contains(Const.chengjiuStr[3][1]));
		host.tap(105, 220);
		shown = texts(panel);
		assertTrue(shown.contains(Const.chengjiuStr[6][0]));
		assertFalse(shown.contains(Const.chengjiuStr[3][0]));
		back(s, panel);
	}

	@Test
	public void handbookOpensOnlyUnlockedEntriesAndStepsABoss() {
		SceneCover s = menu();
		Arrays.fill(Data.iscovertujian, false);
		Data.iscovertujian[1] = true;
		Data.iscovertujian[3] = true;
		Node panel = open(s, 700, 100, TuJian.class);

		// The entry at (705, 364) is locked index 2, so its portrait never opens.
		host.tap(705, 364);
		host.waitMs(600);
		assertFalse("a locked entry does not answer", host.tree().contains("image/roms/meizi2.png"));

		host.tap(431, 364);
		host.waitMs(600);
		assertTrue(host.tree().contains("image/roms/meizi1.png"));
		host.tap(400, 240);
		host.waitMs(600);
		assertFalse("a tap closes the portrait", host.tree().contains("image/roms/meizi1.png"));

		host.tap(157, 261);
		host.waitMs(600);
		// Each tap on the boss entry moves its animation index on by 5 (0, 5, 10), and the third
		// tap closes it.
		SPXSprite boss = find(panel, SPXSprite.class).get(0);
		assertEquals(255, boss.getAlpha());
		host.tap(400, 240);
		assertEquals(5, boss.getCurrentAnimationIndex());
		host.tap(400, 240);
		assertEquals(10, boss.getCurrentAnimationIndex());
		host.tap(400, 240);
		host.waitMs(600);
		assertTrue("the third tap closes", find(panel, SPXSprite.class).isEmpty());
		back(s, panel);
	}

	@Test
	public void rankingShowsTheSavedRows() {
		SceneCover s = menu();
		// Rows hold a heroine index, a score and a third number; the last two rows are empty.
		Data.paiming = new long[][] { { 1, 9000, 700 }, { 2, 4000, 300 }, { 0, 1200, 50 }, { 0, 0, 0 },
				{ 0, 0, 0 } };
		Node panel = open(s, 760, 125, PaiMing.class);
		List<String> shown = texts(panel);
		assertTrue(shown.containsAll(Arrays.asList("9000", "700", "4000", "300", "1200", "50")));
		// Rows with no score are dropped, so the text "0" never shows.
		assertFalse("rows without a score are left out", shown.contains("0"));
		String tree = host.tree();
		assertTrue(tree.contains("image/game/ui/touxiang1.png"));
		assertTrue(tree.contains("image/game/ui/touxiang2.png"));
		back(s, panel);
	}
}
