package com.renmelor.mengniang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.enemy.EnemyGroup;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.renmelor.mengniang.stage.stage;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The stage files (txt/stageN.txt) and the placeholder art under assets/image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StageTest {
	Host host = new Host();

	@Before
	public void freshProcess() {
		// Static state outlives a test in this JVM: a game an earlier test left is ended, and the
		// scene state starts as in a new process.
		Director.getInstance().end();
		SceneGame.STATE = -1;
	}

	@After
	public void endGame() {
		if (host.controller != null)
			host.controller.pause().stop().destroy();
	}

	/**
	 * Each of stages 1..8, joined as the slot screen and the menu join a stage (SceneLoading(4) on a
	 * slot at that level), spawns every enemy group row and big enemy row of its file, and after them
	 * its boss (kind level - 1), whose entry opens the boss dialog.
	 */
	@Test
	public void eachStageSpawnsItsRowsThenItsBoss() {
		host.start();
		host.waitMs(11500);
		assertEquals(SceneCover.class, Director.getInstance().getRunningScene().getClass());
		for (int level = 1; level <= 8; level++) {
			int groupRows = 0, bigRows = 0, bossRows = 0;
			float[][] rows = Const.getStageInfo(level);
			for (float[] r : rows)
				switch ((int) r[3]) {
				case 0:
					groupRows++;
					break;
				case 1:
					bigRows++;
					break;
				case 2:
					bossRows++;
					break;
				}
			assertEquals("stage " + level + " has one boss row", 1, bossRows);

			Const.rdm.setSeed(level);
			Data.Roms = 0;
			Data.isRoms[0] = true;
			Data.playerEquip[0] = new int[] { 0, -1, 0 };
			Data.rom_stagelevel[0] = level;
			// The heroine stands still and takes every hit: lives enough to see the stage through.
			Data.rom_lift[0] = 20;
			BaseScene from = (BaseScene) Director.getInstance().getRunningScene();
			from.toScene(new SceneLoading(4));

			Set<EnemyGroup> groups = Collections.newSetFromMap(new IdentityHashMap<>());
			Set<EnemyGroup> groupsWithEnemies = Collections.newSetFromMap(new IdentityHashMap<>());
			Set<BigEnemy> bigs = Collections.newSetFromMap(new IdentityHashMap<>());
			BigEnemy boss = null;
			int groupsBeforeBoss = 0, bigsBeforeBoss = 0;
			float bossAt = 0, played = 0;
			SceneGame game = null;
			for (int waited = 0; waited < 300000 && played < 200; waited += 50) {
				host.waitMs(50);
				if (Director.getInstance().getRunningScene() instanceof SceneGame
						&& Director.getInstance().getRunningScene() != from)
					game = (SceneGame) Director.getInstance().getRunningScene();
				if (game == null)
					continue;
				played += 0.05f;
				stage s = game.s;
				if (s == null)
					continue;
				for (EnemyGroup g : Data.enemyGroups)
					if (g.getParent() == s) {
						groups.add(g);
						if (!g.enemys.isEmpty())
							groupsWithEnemies.add(g);
					}
				for (BigEnemy b : Data.enemys_BigandBOSS)
					if (b.Bigkind == 1)
						bigs.add(b);
					else if (boss == null) {
						boss = b;
						bossAt = s.timer;
						groupsBeforeBoss = groups.size();
						bigsBeforeBoss = bigs.size();
					}
				if ("boss".equals(game.stageType))
					break;
			}
			String at = "stage " + level + ": ";
			assertNotNull(at + "the boss comes", boss);
			assertEquals(at + "boss kind", level - 1, boss.enemykind);
			assertTrue(at + "the boss dialog opens", "boss".equals(game.stageType));
			assertEquals(at + "every group row spawned before the boss", groupRows, groupsBeforeBoss);
			assertEquals(at + "every group spawned enemies", groups.size(), groupsWithEnemies.size());
			assertEquals(at + "every big enemy row spawned before the boss", bigRows, bigsBeforeBoss);
			System.out.println(String.format(
					"stage %d: %d groups, %d big enemies, then boss %d at stage time %.1f s; its dialog at stage time %.1f s (%.1f s in play)",
					level, groupsBeforeBoss, bigsBeforeBoss, boss.enemykind, bossAt, game.s.timer, played));
		}
	}

	/**
	 * Every image path the code names loads: the whole paths written in the sources, and the paths
	 * the code builds from parts, over the values the code gives the parts.
	 */
	@Test
	public void everyImageTheCodeNamesLoads() throws IOException {
		host.start();
		Set<String> paths = new TreeSet<>();
		Pattern literal = Pattern.compile("\"(image/[^\"]+\\.(?:png|jpg))\"");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
				Matcher m = literal.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
				while (m.find())
					paths.add(m.group(1));
			}
		}
		assertTrue(paths.size() > 200);
		// heroines 0..2 (Data.playerEquip[..][0]); boss portraits level + 2 for levels 1..8
		built(paths, "image/game/ui/touxiang", 0, 2, ".png");
		built(paths, "image/game/ui/touxiang", 0, 10, "_1.png");
		built(paths, "image/game/plane/effect/superweapon", 0, 2, ".png");
		built(paths, "image/game/plane/player/player", 0, 2, ".png");
		built(paths, "image/game/plane/player/player_chong", 0, 4, ".png");
		built(paths, "image/roms/meizi", 0, 2, ".png");
		built(paths, "image/roms/meizijieshao", 0, 2, ".png");
		built(paths, "image/roms/name", 0, 2, ".png");
		built(paths, "image/roms/player_button", 0, 2, ".png");
		built(paths, "image/menu/touxiang", 0, 2, ".png");
		built(paths, "image/menu/button_shuxing", 0, 2, "_0.png");
		built(paths, "image/menu/button_shuxing", 0, 2, "_1.png");
		// SceneRoms.STATE 0 or 1
		built(paths, "image/roms/duihuakuang_zi", 0, 1, ".png");
		// slot levels 0..9, stage levels 1..9 (the loader's range)
		built(paths, "image/roms/state", 0, 9, ".png");
		built(paths, "image/game/ui/stage", 1, 9, ".png");
		built(paths, "image/game/ui/stage", 1, 9, "_bai.png");
		built(paths, "image/game/ui/stagenum", 1, 9, ".png");
		built(paths, "image/game/ui/stagenum", 1, 9, "_bai.png");
		built(paths, "image/menu/bigmap/stage", 1, 8, ".png");
		built(paths, "image/menu/rmb", 0, 8, ".png");
		built(paths, "image/menu/zhuangbei_tubiao", 0, 9, ".png");
		built(paths, "image/cover/tujian/tujian", 0, 10, ".png");
		built(paths, "image/cover/help/miaoxiaohei", 0, 1, ".png");
		built(paths, "image/game/plane/boss/boss", 0, 7, ".png");
		built(paths, "image/game/plane/enemy/e", 0, 5, ".png");
		built(paths, "image/game/plane/enemy/zj_", 0, 11, ".png");
		for (int i = 0; i < 12; i++)
			built(paths, "image/cover/chengjiu/chengjiu" + i + "_", 0, 1, ".png");
		// BaseNumber kinds 0, 3 and 5
		for (int kind : new int[] { 0, 3, 5 })
			built(paths, "image/num/num" + kind + "_", 0, 9, ".png");

		List<String> failed = new ArrayList<>();
		for (String p : paths)
			try {
				Texture2D t = Texture2D.make(p);
				if (t.getWidth() <= 0 || t.getHeight() <= 0)
					failed.add(p + " (empty)");
			} catch (RuntimeException e) {
				failed.add(e.getMessage());
			}
		assertEquals("[]", failed.toString());
	}

	private static void built(Set<String> paths, String head, int from, int to, String tail) {
		for (int i = from; i <= to; i++)
			paths.add(head + i + tail);
	}
}
