/*
 * Drives the between-stage menu through real touches made by Host. Each test starts Main and
 * rewrites slot 3's static Data fields, then saves them. It then walks from the cover, through the
 * slot screen and its yes dialog, into SceneMenu before tapping tabs, rows and buttons. Assertions
 * read SceneMenu.scene's fields and the Data arrays directly. Some tests clear fields and reload
 * or restart so the saved copy must supply the value. Billing messages are caught by swapping
 * System.out, which endTheActivity puts back after every test before it ends the activity.
 */
package com.renmelor.mengniang;

import static com.renmelor.mengniang.Host.at;
import static com.renmelor.mengniang.Host.label;
import static com.renmelor.mengniang.Host.paid;
import static com.renmelor.mengniang.Host.running;
import static com.renmelor.mengniang.Host.texts;
import static com.renmelor.mengniang.Host.textures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renmelor.mengniang.element.MeiRiLiBao;
import com.renmelor.mengniang.element.RMBReviewNode;
import com.renmelor.mengniang.weapon.Gun;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The menu between stages (SceneMenu), reached from Main through the cover and a used slot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	/**
	 * JUnit builds a new instance for each test method, so this Host and its controller belong to
	 * one test only.
	 */
	final Host host = new Host();
	/**
	 * Collects every byte written to System.out after capture() is called; printed() reads it
	 * back.
	 */
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * The stream in place when the test object is built: capture writes through to it and
	 * endTheActivity restores it, so a capturing stream never outlives its test.
	 */
	final PrintStream console = System.out;

	@Test
	public void tabsSwapThePagesTheListScrollsAndARowTapPreviewsIt() {
		// An empty setup keeps usedSlot's defaults: stage 1, no gold, only weapon 0 owned and no
		// pet.
		toMenu(() -> {
		});
		SceneMenu m = SceneMenu.scene;
		assertTrue(m.Menu_ShopshuxingLayer.isRunning());
		assertEquals("the worn weapon and pet", "[死亡步枪, 未装备]", texts(m.Menu_ShopshuxingLayer).toString());
		// Coordinates are the game's, origin bottom-left; Host scales them to the 800x480 view, so
		// this tap lands on the right-hand tab column.
		host.tap(737, 235); // equipment
		SceneMenu.Menu_ShopzhuangbeiLayer page = m.Menu_ShopzhuangbeiLayer;
		assertFalse(m.Menu_ShopshuxingLayer.isRunning());
		assertTrue(page.isRunning());
		// The equipment page builds ten rows into ens, and switching to the mall empties it again
		// (checked below).
		assertEquals(10, m.ens.size());
		assertEquals(0, page.ScrollableLayer0.getAlpha());
		// The finger moves 150 up over 300 ms, which is 18 move steps of 16 ms, and the list
		// offset ends at that same 150.
		host.drag(545, 110, 545, 260, 300);
		assertEquals(150, page.abl.getOffsetY(), 0.5f);
		assertEquals("the callback shows the top mask", 255, page.ScrollableLayer0.getAlpha());
		// Worked position: rows start at y 244 and lie 65 apart, so row 4 sits at 244 - 260 = -16
		// unscrolled and at 134 after the 150 offset.
		assertEquals(244 + 150 - 4 * 65, m.ens.get(4).getAbsolutePosition().y, 0.5f);
		// x 470 lies on the row's body, left of the buy buttons at x 647, so the row is only
		// previewed.
		host.tap(470, 160); // row 4, away from its button
		assertSame(m.ens.get(4), page.zhanshiNode.getParent());
		assertEquals("weapon 4 on the heroine", "[Gun10]", guns());
		assertEquals("a preview buys nothing", 0, Data.playerEquip[3][2]);
		// With the offset, row 6 would sit near y 4, under the list's visible window; the preview
		// must stay on row 4.
		host.tap(470, 30); // row 6 lies there, but below the list's view
		assertSame(m.ens.get(4), page.zhanshiNode.getParent());
		host.tap(755, 135); // mall
		assertFalse(page.isRunning());
		assertTrue(m.Menu_ShopRMBLayer.isRunning());
		assertEquals(9, m.rns.size());
		assertEquals(0, m.ens.size());
		host.tap(737, 335); // attributes
		assertTrue(m.Menu_ShopshuxingLayer.isRunning());
		assertFalse(m.Menu_ShopRMBLayer.isRunning());
	}

	@Test
	public void aRowButtonBuysWithGoldFlashesWhenShortAndEquipsWhatIsOwned() {
		// 25000 gold covers row 1 (20000) but not row 2 (27000), so one setup tests both a
		// purchase and a shortfall.
		toMenu(() -> Data.gold[3] = 25000);
		SceneMenu m = SceneMenu.scene;
		host.tap(737, 235);
		// Unscrolled rows 0, 1 and 2 have their buttons at y 276, 211 and 146, 65 apart; 25000 -
		// 20000 leaves the 5000 checked next.
		host.tap(647, 211); // row 1: 破甲炮 for 20000
		assertEquals(5000, Data.gold[3]);
		assertTrue(Data.isEquipBuy[3][1]);
		assertEquals(1, Data.playerEquip[3][2]);
		assertEquals("装备中", label(m.ens.get(1).goumai));
		assertFalse(m.ens.get(1).goumai.isEnabled());
		assertEquals("可装备", label(m.ens.get(0).goumai));
		assertEquals("[Gun1]", guns());
		// The gold counter is read only after a few frames have passed.
		host.waitMs(100);
		assertEquals("5000", m.mian.goldnum.gold[4].getText());
		Data.gold[3] = 0;
		Data.isEquipBuy[3][1] = false;
		// The two fields were just cleared in memory, so the values asserted next can only come
		// from what Data.save wrote.
		Data.load();
		assertEquals("the save holds it", 5000, Data.gold[3]);
		assertTrue(Data.isEquipBuy[3][1]);

		host.tap(647, 146); // row 2: 猎魂枪 for 27000
		assertEquals(5000, Data.gold[3]);
		assertFalse(Data.isEquipBuy[3][2]);
		assertEquals(1, Data.playerEquip[3][2]);
		// A shortfall turns the counter red and disables the row buttons until the flash ends; 500
		// ms later the colour is back to 255,201,15 and the buttons answer again.
		assertColor(255, 0, 0, m.mian.goldnum.gold[4].getColor());
		assertFalse("the buttons wait for the flash", m.ens.get(0).goumai.isEnabled());
		host.waitMs(500);
		assertColor(255, 201, 15, m.mian.goldnum.gold[4].getColor());
		assertTrue(m.ens.get(0).goumai.isEnabled());

		// Equipping an already owned row costs nothing and swaps the 装备中 and 可装备 labels between
		// rows 0 and 1.
		host.tap(647, 276); // row 0, owned
		assertEquals(0, Data.playerEquip[3][2]);
		assertEquals(5000, Data.gold[3]);
		assertEquals("装备中", label(m.ens.get(0).goumai));
		assertEquals("可装备", label(m.ens.get(1).goumai));
		assertEquals("[Gun0, Gun0]", guns());
	}

	@Test
	public void theMallRefillsInsuranceForGoldAndItsPaidRowsAskTheBilling() {
		toMenu(() -> {
			// 6000 gold pays the 5000 refill with 1000 left, and one insurance against a cap of
			// three shows the refill going all the way to the cap.
			Data.gold[3] = 6000;
			Data.rom_insurancenum[3] = 1;
		});
		SceneMenu m = SceneMenu.scene;
		host.tap(755, 135);
		RMBReviewNode refill = m.rns.get(0);
		assertEquals("5000", refill.goldlabel.getText());
		host.tap(647, 276);
		assertEquals(1000, Data.gold[3]);
		assertEquals(3, Data.rom_insurancenum[3]);
		assertEquals("已补满", refill.goldlabel.getText());
		assertFalse(refill.goumai.isEnabled());
		// The refilled row loses its coin icon from the tree, while a row that still costs gold
		// keeps it.
		assertNull(refill.goldtubiao.getParent());
		assertNotNull("row 6 keeps its coin", m.rns.get(6).goldtubiao.getParent());

		// Capturing starts before the paid row so that row's printed progress and failure can be
		// checked.
		capture();
		host.tap(647, 211); // row 1: more lives, paid
		host.waitMs(100);
		// The billing answers unpaid: nothing is bought, the lives cap stays at usedSlot's 2 and
		// the menu is enabled again.
		assertTrue(printed().contains("购买增加生命上限中...\n购买失败"));
		assertFalse(Data.isRMBBuy[3][1]);
		assertEquals(2, Data.rom_liftMAX[3]);
		assertTrue(running().isEnabled());

		// paid(4) hands the listener row 4's Paycode from mmPay.payData; that row equips pet index
		// 3.
		paid(4); // only a test answers paid: row 4, the pet 猥琐汪
		assertTrue(Data.isRMBBuy[3][4]);
		assertEquals(3, Data.playerEquip[3][1]);
		assertEquals("装备中", m.rns.get(4).goldlabel.getText());
		assertEquals("[Pet3]", pets());
	}

	@Test
	public void anOwnedPaidPetEquipsAsItsPetAndTheAttributesPageShowsIt() {
		toMenu(() -> {
			// Marking rows 4 and 5 as bought lets their buttons equip at once, with no billing
			// involved.
			Data.isRMBBuy[3][4] = true;
			Data.isRMBBuy[3][5] = true;
		});
		SceneMenu m = SceneMenu.scene;
		host.tap(755, 135);
		// Scrolling 200 up brings row 5 into view; tapButton then taps at the button's actual
		// position instead of a fixed coordinate.
		host.drag(545, 100, 545, 300, 300);
		tapButton(m.rns.get(5));
		assertEquals(4, Data.playerEquip[3][1]);
		assertEquals("[Pet4]", pets());
		assertEquals("装备中", m.rns.get(5).goldlabel.getText());
		tapButton(m.rns.get(4));
		assertEquals(3, Data.playerEquip[3][1]);
		assertEquals("[Pet3]", pets());
		assertEquals("可装备", m.rns.get(5).goldlabel.getText());
		// The attributes page is rebuilt from the new state, so its second label now names the
		// pet.
		host.tap(737, 335);
		assertEquals("[死亡步枪, 猥琐汪]", texts(m.Menu_ShopshuxingLayer).toString());
	}

	@Test
	public void startFadesToTheMapFliesToTheStageAndLoadsTheGame() {
		toMenu(() -> {
		});
		SceneMenu m = SceneMenu.scene;
		// The start button disables the whole scene at once, so no tap can interfere with the
		// fade.
		host.tap(710, 25);
		assertFalse(m.isEnabled());
		host.waitMs(600);
		assertNotNull("the map behind the black", m.mbml);
		assertFalse(m.Menu_ShopshuxingLayer.isRunning());
		assertFalse(m.kaishi.isVisible());
		host.waitMs(2500);
		WYPoint end = m.mapplayer.getPosition();
		// When the flight has ended, the marker sits at stage 1's entry in Const.PlayerXY, shifted
		// by twice its own width and height.
		assertEquals(Const.PlayerXY[1][0] + m.mapplayer.getWidth() * 2, end.x, 0.5f);
		assertEquals(Const.PlayerXY[1][1] + m.mapplayer.getHeight() * 2, end.y, 0.5f);
		assertTrue("the stage badge", textures(m.mbml).contains("image/menu/bigmap/guanka.png"));
		// At most 40 s of game time for the game scene to load and reach s_NORMAL; the stage level
		// is still 1 afterwards.
		host.until(() -> running() instanceof SceneGame && SceneGame.STATE == SceneGame.s_NORMAL, 40000); // the entry ended
		assertEquals(1, Data.rom_stagelevel[3]);
	}

	@Test
	public void atStageThreeStartOrdersTheFullVersionFirst() {
		// At stage 3 the start asks for the full version first, and usedSlot has left Data.isPay
		// true.
		toMenu(() -> Data.rom_stagelevel[3] = 3);
		SceneMenu m = SceneMenu.scene;
		capture();
		host.tap(710, 25);
		host.waitMs(2000);
		assertTrue(printed().contains("购买激活完整版游戏中...\n购买失败"));
		assertSame(m, running());
		assertNull("nothing starts", m.mbml);
		assertTrue(m.isEnabled());
		assertTrue(Data.isPay);

		// Paying row 0 clears isPay and lets the held-back start go on without another tap.
		paid(0); // only a test answers paid
		assertFalse(Data.isPay);
		host.waitMs(3500);
		assertNotNull(m.mbml);
		// The map is placed to follow the marker but clamped within its bounds, which ends at
		// (-224,-105).
		assertEquals("the map follows her within its bounds", "(-224,-105)", at(m.mbml));
		host.until(() -> running() instanceof SceneGame && SceneGame.STATE == SceneGame.s_NORMAL, 40000); // the entry ended
	}

	@Test
	public void backGoesToTheCover() {
		toMenu(() -> {
		});
		// The back button in the top-left corner.
		host.tap(35, 445);
		host.until(() -> running() instanceof SceneCover, 40000);
	}

	@Test
	public void theDailyGiftComesOnceADayAndTheNextDayInARowGivesTheNextReward() {
		// A lastDay of 0 is long before today, so the daily gift opens as soon as the menu does.
		toMenu(() -> Data.lastDay[3] = 0);
		SceneMenu m = SceneMenu.scene;
		MeiRiLiBao gift = m.mr;
		assertNotNull(gift);
		assertTrue(gift.isRunning());
		// While the gift shows, start, back and a menu button are all disabled; they return once
		// it closes.
		assertFalse(m.kaishi.isEnabled());
		assertFalse(m.mba.fanhui.isEnabled());
		assertFalse(m.mian.btn[1].isEnabled());
		host.waitMs(1000);
		// The second wait lets the gift window finish appearing before its claim button is tapped;
		// day one pays 2000.
		host.tap(400, 70); // 领取
		assertEquals(2000, Data.gold[3]);
		assertEquals(Data.getDay(), Data.lastDay[3]);
		host.waitMs(1100);
		assertFalse(gift.isVisible());
		assertTrue(m.kaishi.isEnabled());
		assertTrue(m.mian.btn[1].isEnabled());

		// Both fields are cleared in memory and then restarted, so the claim date and gold
		// asserted below come from the save.
		Data.lastDay[3] = 0;
		Data.gold[3] = 0;
		host.restart();
		assertEquals("the save holds the claim", Data.getDay(), Data.lastDay[3]);
		enterSlot();
		assertNull("not again the same day", SceneMenu.scene.mr);
		assertEquals(2000, Data.gold[3]);

		// A claim dated yesterday counts as a day in a row: the second reward adds 4000 to the
		// 2000 held, and giftIndex moves to 1.
		Data.lastDay[3] = (int) Data.getYesterday(); // the claim was yesterday
		reenter();
		assertNotNull(SceneMenu.scene.mr);
		host.waitMs(1000);
		host.tap(400, 70);
		assertEquals("the second day's reward", 6000, Data.gold[3]);
		assertEquals(1, Data.giftIndex[3]);
	}

	@Test
	public void aGapStartsTheGiftsOverAndEveryDayPastTheSixthGetsTheSixthReward() {
		toMenu(() -> {
			Data.lastDay[3] = (int) Data.getYesterday();
			// giftIndex 5 with yesterday's claim is the sixth day: claiming moves it to 6 and adds
			// 10000 to usedSlot's zero gold.
			Data.giftIndex[3] = 5;
			Data.isgiftIndex[3] = true;
		});
		host.waitMs(1000);
		host.tap(400, 70);
		assertEquals(6, Data.giftIndex[3]);
		assertEquals(10000, Data.gold[3]);
		assertEquals("lives keep their own cap", 2, Data.rom_lift[3]);
		host.waitMs(1100);

		// Two days ago breaks the run: the index falls back to 0 and the first reward's 2000 takes
		// gold from 10000 to 12000.
		Data.lastDay[3] = (int) daysAgo(2);
		reenter();
		host.waitMs(1000);
		host.tap(400, 70);
		assertEquals(0, Data.giftIndex[3]);
		assertEquals("the first day's reward", 12000, Data.gold[3]);
	}

	@Test
	public void theSeventhDayInARowUnlocksItsAchievement() {
		toMenu(() -> {
			Data.lastDay[3] = 0;
			Data.iscoverchengjiu[7] = false;
		});
		// Each loop's reentry with yesterday's date adds a day in a row; achievement 7 must still
		// be false when days 1 to 6 open and true as soon as day 7 opens, before its claim.
		for (int day = 1; day <= 7; day++) {
			if (day > 1) {
				Data.lastDay[3] = (int) Data.getYesterday();
				reenter();
			}
			assertEquals("day " + day, day == 7, Data.iscoverchengjiu[7]);
			host.waitMs(1000);
			host.tap(400, 70);
			host.waitMs(1100);
		}
	}

	/** The engine's Director outlives a test in this class: the activity ends as on a phone. */
	@After
	public void endTheActivity() {
		// The console comes back first, so later output goes to it even if ending the activity
		// throws.
		System.setOut(console);
		// The Director outlives a test, so the activity is ended here the way a phone ends it.
		host.controller.pause().stop().destroy();
	}

	// ---- helpers

	/** Starts Main, makes slot 3 a used slot at stage 1 (the setup changes it) and saves, then goes to the menu. */
	void toMenu(Runnable setup) {
		host.start();
		// usedSlot runs before setup so the test's own values override its defaults, and saving
		// before entry makes the game see them.
		usedSlot(3);
		setup.run();
		Data.save();
		enterSlot();
	}

	/** From the cover (skipping the opening if it shows) through the slot screen's centred slot 3 to the menu. */
	void enterSlot() {
		host.coverToSlots();
		// The wheel's centre, where slot 3 sits unturned; the next tap is the dialog's yes.
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(340, 205); // 是
		host.until(() -> running() instanceof SceneMenu, 40000);
		host.waitMs(300);
	}

	/** Back to the cover and into the menu again. */
	void reenter() {
		// The menu's back button leads to the cover, where enterSlot starts over.
		host.tap(35, 445);
		enterSlot();
	}

	/** Static game state lives on between the tests of this class: each test sets slot 3 afresh. */
	static void usedSlot(int i) {
		// Every field the tests read is reset, since a field one test left changed would otherwise
		// reach the next.
		Data.isPay = true;
		Data.isMEIRILIBAO = true;
		Data.isRoms[i] = true;
		Data.rom_stagelevel[i] = 1;
		Data.gold[i] = 0;
		// Index 0 holds the heroine, index 1 the pet (-1 for none) and index 2 the worn weapon
		// row.
		Data.playerEquip[i] = new int[] { 0, -1, 0 };
		Arrays.fill(Data.isEquipBuy[i], false);
		Arrays.fill(Data.isEquipWear[i], false);
		Arrays.fill(Data.isRMBBuy[i], false);
		Arrays.fill(Data.isRMBWear[i], false);
		Data.isEquipBuy[i][0] = true;
		Data.isEquipWear[i][0] = true;
		Data.rom_lift[i] = Data.rom_liftMAX[i] = 2;
		Data.rom_insurancenum[i] = Data.rom_insurancenumMAX[i] = 3;
		// Today's date, so the daily gift stays shut unless a test moves lastDay back.
		Data.lastDay[i] = (int) Data.getDay();
		Data.giftIndex[i] = 0;
		Data.isgiftIndex[i] = false;
	}

	static long daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -days);
		// Calendar.MONTH is zero-based, so the month's digits run one lower than the calendar
		// month; the result is stored in lastDay where getYesterday's value goes.
		return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DATE);
	}

	void tapButton(RMBReviewNode row) {
		// getAbsolutePosition is in the game's coordinates, which is what tap expects.
		WYPoint p = row.goumai.getAbsolutePosition();
		host.tap(p.x, p.y);
	}

	/** What the game prints from now on, still shown on the console. */
	void capture() {
		// Each byte goes both to the buffer and to the console; the true argument flushes on every
		// println.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				printed.write(b);
				console.write(b);
			}
		}, true));
	}

	String printed() {
		// The bytes are decoded as UTF-8 to match the Chinese messages compared with them.
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	static String guns() {
		List<String> out = new ArrayList<>();
		// Class names of all guns on the preview heroine's main weapon, with repeats kept (row 0
		// shows two).
		for (Gun g : SceneMenu.scene.player.mainWeapon.gun)
			out.add(g.getClass().getSimpleName());
		return out.toString();
	}

	static String pets() {
		List<String> out = new ArrayList<>();
		// Pets of the same class are listed once, so the result names which pet is worn and not
		// how many nodes it uses.
		for (Node p : SceneMenu.scene.player.mengmengpet.pets)
			if (!out.contains(p.getClass().getSimpleName()))
				out.add(p.getClass().getSimpleName());
		return out.toString();
	}

	static void assertColor(int r, int g, int b, WYColor3B c) {
		// One string per colour makes a failure show all three channels together.
		assertEquals(r + "," + g + "," + b, c.r + "," + c.g + "," + c.b);
	}
}
