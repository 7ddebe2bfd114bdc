/*
 * Drives the save-slot wheel through touches made by Host. Each test ends any Director left
 * running, starts Main, writes the slots it needs into Data and saves them, then walks from the
 * cover to SceneRoms. A tap at the wheel's centre (584,240) opens the slot standing there;
 * (340,205) and (460,205) are the dialogs' yes and no. Persistence is checked by clearing fields
 * in memory and restarting, so the asserted values must come from the save.
 */
package com.renmelor.mengniang;

import static com.renmelor.mengniang.Host.at;
import static com.renmelor.mengniang.Host.running;
import static com.renmelor.mengniang.Host.texture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmelor.mengniang.element.XuanGuan_romNode;
import com.wiyun.engine.nodes.Director;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The save-slot screen (SceneRoms), reached from Main through the cover's start button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RomsTest {
	/**
	 * JUnit makes a new instance for each test, so the Host and its controller are per test.
	 */
	final Host host = new Host();

	@Test
	public void dragTurnsTheWheelAndOnlyTheCentredSlotAnswers() {
		toRoms(() -> {
		});
		// 97 up is one place on the wheel, so slot 4 turns to the centre.
		host.drag(584, 240, 584, 337, 2000); // a slow drag: its finger-up opens nothing
		assertNull(SceneRoms.scene.dialogLayer);
		List<XuanGuan_romNode> roms = SceneRoms.scene.xuanguanLayer.roms.roms;
		float[] ys = new float[7];
		for (int i = 0; i < 7; i++) {
			ys[i] = roms.get(i).getPositionY();
			assertEquals("only the centred slot is enabled", i == 4, roms.get(i).isEnabled());
			assertEquals("the button is back from its click scale", 1, roms.get(i).rombutton.getScale(), 0);
		}
		assertEquals(584, roms.get(4).getPositionX(), 0);
		assertEquals(240, ys[4], 0);
		long[] places = new long[7];
		for (int i = 0; i < 7; i++)
			places[i] = Math.round(ys[i]);
		Arrays.sort(places);
		// Places lie 97 apart from -51 to 531, with 240, the centre, in the middle.
		assertEquals("the seven places of the wheel", "[-51, 46, 143, 240, 337, 434, 531]", Arrays.toString(places));
		// Slot 3 moved one place up with the drag, and only the centred slot opens a dialog.
		host.tap(681, 337); // slot 3, now above the centre
		host.waitMs(300);
		assertNull(SceneRoms.scene.dialogLayer);
		host.tap(584, 240);
		host.waitMs(300);
		assertNotNull(SceneRoms.scene.dialogLayer);
		assertEquals(4, SceneRoms.scene.index);
		host.tap(460, 205); // 否
		host.waitMs(300);
		host.tap(35, 445); // back
		host.until(() -> running() instanceof SceneCover, 40000);
	}

	@Test
	public void newGameWithoutTheTutorialGoesToTheMenuAtLevelOne() {
		// An empty slot 3 makes the yes lead to the character select instead of the game.
		toRoms(() -> emptySlot(3));
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(340, 205); // 是: the sweep to the character select
		host.until(() -> SceneRoms.scene.newRomLayer != null && SceneRoms.scene.newRomLayer.isEnabled(), 40000);
		SceneRoms.NewRomLayer select = SceneRoms.scene.newRomLayer;
		// The right arrow brings heroine 1 to the front of the ellipse at (275,265), and heroine 0
		// moves to the side at (180,318).
		host.tap(375, 245); // right arrow
		host.waitMs(1000);
		assertEquals(1, select.choose);
		assertEquals("heroine 1 came to the front of the ellipse", "(275,265)", at(select.palyer[1]));
		assertEquals("(180,318)", at(select.palyer[0]));
		host.tap(180, 318); // heroine 0, now at the side
		host.waitMs(300);
		assertNull("only the heroine in front answers", SceneRoms.scene.dialogLayer);
		host.tap(175, 245); // left arrow
		host.waitMs(1000);
		host.tap(175, 245);
		host.waitMs(1000);
		// Two left arrows starting from choice 1 end at choice 2.
		assertEquals(2, select.choose);
		assertEquals("(275,265)", at(select.palyer[2]));
		host.tap(270, 150); // select
		host.waitMs(300);
		host.tap(340, 205); // 是
		host.waitMs(300);
		assertNotNull("the tutorial question", SceneRoms.scene.dialogLayer_jiaoxue);
		host.tap(460, 205); // 否
		host.until(() -> running() instanceof SceneMenu, 40000);
		// Cleared in memory so that after the restart the slot, stage 1 and heroine 2 can only
		// come from the save.
		Data.isRoms[3] = false;
		Data.rom_stagelevel[3] = 0;
		Data.playerEquip[3][0] = -1;
		host.restart();
		assertTrue("the save holds the slot", Data.isRoms[3]);
		assertEquals(1, Data.rom_stagelevel[3]);
		assertEquals(2, Data.playerEquip[3][0]);
	}

	@Test
	public void newGameWithTheTutorialStartsStageZero() {
		toRoms(() -> emptySlot(3));
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(340, 205);
		host.until(() -> SceneRoms.scene.newRomLayer != null && SceneRoms.scene.newRomLayer.isEnabled(), 40000);
		// Selecting at once keeps the default choice, which is saved as heroine 0.
		host.tap(270, 150);
		host.waitMs(300);
		host.tap(340, 205);
		host.waitMs(300);
		host.tap(340, 205); // 是 to the tutorial
		host.until(() -> running() instanceof SceneGame, 40000);
		assertEquals(3, Data.Roms);
		assertEquals(0, Data.rom_stagelevel[3]);
		Data.isRoms[3] = false;
		Data.playerEquip[3][0] = -1;
		host.restart();
		assertTrue("the save holds the slot", Data.isRoms[3]);
		assertEquals(0, Data.playerEquip[3][0]);
	}

	@Test
	public void continueOpensTheMenuOrTheTutorialAtLevelZero() {
		toRoms(() -> {
			// Slot 3 at level 2 goes to the menu and slot 4 at level 0 goes straight to the game.
			usedSlot(3, 2);
			usedSlot(4, 0);
		});
		// A used slot shows rom1.png, and an emptied one shows rom0.png.
		assertEquals("image/roms/rom1.png", texture(SceneRoms.scene.xuanguanLayer.roms.roms.get(3).rombutton));
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(460, 205); // 否 closes the dialog
		host.waitMs(300);
		assertNull(SceneRoms.scene.dialogLayer);
		assertTrue(SceneRoms.scene.xuanguanLayer.isEnabled());
		// One place up brings slot 4 to the centre.
		host.drag(584, 240, 584, 337, 200); // slot 4, level 0
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(340, 205); // 是
		host.until(() -> running() instanceof SceneGame, 40000);
		assertEquals(4, Data.Roms);
		// After the restart the wheel has slot 3 centred again, and its yes leads to the menu.
		restartToRoms();
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(340, 205);
		host.until(() -> running() instanceof SceneMenu, 40000);
		assertEquals(3, Data.Roms);
	}

	@Test
	public void deleteEmptiesTheSlotAndSavesIt() {
		toRoms(() -> usedSlot(3, 2));
		host.tap(584, 240);
		host.waitMs(300);
		// The delete button opens its own confirmation.
		host.tap(400, 170); // 删除
		host.waitMs(300);
		assertNotNull(SceneRoms.scene.dialogLayer_shanchu);
		host.tap(460, 205); // 否 closes
		host.waitMs(300);
		assertNull(SceneRoms.scene.dialogLayer_shanchu);
		assertTrue(Data.isRoms[3]);
		host.tap(584, 240);
		host.waitMs(300);
		host.tap(400, 170);
		host.waitMs(300);
		host.tap(340, 205); // 是
		host.waitMs(300);
		assertNull(SceneRoms.scene.dialogLayer_shanchu);
		XuanGuan_romNode slot = SceneRoms.scene.xuanguanLayer.roms.roms.get(3);
		assertEquals("image/roms/rom0.png", texture(slot.rombutton));
		assertTrue("the wheel answers again", SceneRoms.scene.xuanguanLayer.isEnabled());
		// Set back to used in memory, so an empty slot after the restart proves the delete was
		// saved.
		Data.isRoms[3] = true;
		host.restart();
		assertFalse("the save holds the empty slot", Data.isRoms[3]);
		assertEquals(0, Data.rom_stagelevel[3]);
	}

	/** The engine's Director outlives a test (and its class): an earlier run that did not end is ended. */
	@Before
	public void endAnEarlierRun() {
		// A run that failed before its @After would leave the Director running into this test.
		Director.getInstance().end();
	}

	/** The activity ends as on a phone, which ends the Director too. */
	@After
	public void endTheActivity() {
		host.controller.pause().stop().destroy();
	}

	// ---- helpers

	/** Starts Main, sets up the slots the test needs (and saves them), goes to the slot screen. */
	void toRoms(Runnable setup) {
		host.start();
		setup.run();
		// The save comes before entering the slot screen so the screen reads the slots as set.
		Data.save();
		host.coverToSlots();
	}

	void restartToRoms() {
		host.restart();
		host.coverToSlots();
	}

	/** Static game state lives on between the tests of this class: each test sets its slots. */
	static void emptySlot(int i) {
		// Clears the heroine and both stage fields that a used slot sets.
		Data.isRoms[i] = false;
		Data.rom_stagelevel[i] = 0;
		Data.rom_stagelevelInheritance[i] = 0;
		Data.playerEquip[i][0] = -1;
	}

	static void usedSlot(int i, int level) {
		Data.isRoms[i] = true;
		Data.rom_stagelevel[i] = level;
		Data.rom_stagelevelInheritance[i] = 0;
		// Heroine 1 for every used slot these tests make.
		Data.playerEquip[i][0] = 1;
	}
}
