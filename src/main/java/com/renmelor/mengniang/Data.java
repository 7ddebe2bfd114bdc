/*
 * Holds the game's shared state as static fields: settings, per-save-slot progress arrays indexed
 * by the current slot Roms across seven slots, live lists of bullets, lasers and enemies, and a
 * five-row ranking. save and load move every persistent field through one private file named
 * "save" with DataOutputStream and DataInputStream in one fixed order, so the two must list fields
 * identically. When load reads no save marker, it builds defaults with newData and writes them
 * back with save. newGame resets per-stage values before a stage starts. The unlock, ranking,
 * daily-gift and item methods change these fields, show an effect or tooltip on the running scene,
 * and persist through save.
 */
package com.renmelor.mengniang;

import android.app.Activity;

import com.renmelor.mengniang.base.MyMath;
import com.renmelor.mengniang.effect.accounbomxingEffecf;
import com.renmelor.mengniang.element.ToolTipNode;
import com.renmelor.mengniang.element.TujiankaiqiNode;
import com.renmelor.mengniang.enemy.Enemy;
import com.renmelor.mengniang.enemy.EnemyGroup;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.renmelor.mengniang.weapon.Bullet;
import com.renmelor.mengniang.weapon.BulletGroup;
import com.renmelor.mengniang.weapon.Laser;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Every member is static, so all scenes read and write one shared copy of this state.
 */
public class Data {
	/**
	 * screen, bullet_screen and bullet_screen_big are built from width and height once, when the
	 * class is initialized, so later changes to width or height leave those rectangles as they
	 * were. At 800 by 480, bullet_screen spans x -50..850 and y -50..530, and bullet_screen_big
	 * spans x -200..1000 and y -300..780.
	 */
	public static float width = 800;
	public static float height = 480;
	/**
	 * isPay is persisted by save and load, and give(0) sets it to false.
	 */
	public static boolean isPay = true;
	public static boolean isEffectSoundOpen = true;// 默认音效音量为开
	public static boolean isBgMusicOpen = true;// 默认背景音量为开
	/**
	 * soundRate is persisted as a four-byte float right after the two sound flags.
	 */
	public static float soundRate = 1.00f;// 音量比例
	public static boolean highQuality = true;// 默认高画质
	public static boolean gSensor = false;
	public static boolean shakeEffect = true;

	// scene id
	public static final int s_LOGO = 0;
	/**
	 * Scene ids run from 0 to 6; SceneNow starts at 0, which equals s_LOGO.
	 */
	public static final int s_COVER = 1;
	public static final int s_ROMS = 2;
	public static final int s_MENU = 3;
	public static final int s_INGAME = 4;
	public static final int s_LOADING = 5;
	public static final int s_WIN = 6;

	// 当前界面
	public static int SceneNow = 0;
	// 是否开场动画
	public static boolean isOpening = true;
	// 是否每天礼包
	public static boolean isMEIRILIBAO = true;
	/**
	 * isPlayerGod is cleared by newGame at every stage start and is not saved.
	 */
	public static boolean isPlayerGod;
	// 屏幕矩形
	public static WYRect screen = WYRect.make(0, 0, width, height);
	// 子弹屏幕矩形
	public static WYRect bullet_screen = WYRect.make(-50, -50, width + 100,
			height + 100);
	// BIG子弹屏幕矩形
	public static WYRect bullet_screen_big = WYRect.make(-200, -300,
			width + 400, height + 600);
	// 是否消费
	public static boolean xiaofei;
	/**
	 * laoshu, baoxian and dengluady are global rather than per slot, and save writes one int for
	 * each, right after xiaofei.
	 */
	public static int laoshu;
	public static int baoxian;
	public static int dengluady;
	// 成就解锁
	public static boolean[] iscoverchengjiu = new boolean[12];
	/**
	 * beijishu is zeroed by newGame and is not saved.
	 */
	public static int beijishu;
	/**
	 * islipao is set to true by both unlock methods and by updateranking; no code in this class
	 * sets it back to false.
	 */
	public static boolean islipao;
	// 本关获得的金币（进入关卡时重置）
	public static long getgold;
	// 本关防御力（进入关卡时重置）
	public static long bencidefen;
	// 排名记录
	public static long[][] paiming = new long[5][3];
	// 通关所有分支
	public static boolean[] defeatingall = new boolean[7];

	/**
	 * Roms selects the current save slot and indexes every per-slot array in newGame,
	 * getGiftIndex, defeatingall and give, so it must stay within 0..6. It is not saved.
	 */
	public static int Roms;
	// 是否改动该存档
	public static boolean[] isRoms = new boolean[7];
	// 各存档宠物种类
	public static int[] rom_chongwukind_LV = new int[7];
	// 各存档关卡
	public static int[] rom_stagelevel = new int[7];
	// 各存档关卡传承
	public static int[] rom_stagelevelInheritance = new int[7];
	// 各存档生命值型号
	public static int[] rom_lift = { 2, 2, 2, 2, 2, 2, 2 };
	/**
	 * rom_lift and rom_liftMAX start at 2 in every slot; give(1) raises both to 5 for the current
	 * slot, and newGame copies rom_lift into deadshengming.
	 */
	public static int[] rom_liftMAX = { 2, 2, 2, 2, 2, 2, 2 };
	// 敌人子弹
	public static ArrayList<Bullet> enemyBullet = new ArrayList<Bullet>();
	// 玩家子弹
	public static ArrayList<Bullet> playerBullet = new ArrayList<Bullet>();
	// 敌人镭射
	public static ArrayList<Laser> enemyLaser = new ArrayList<Laser>();
	// 玩家镭射
	public static ArrayList<Laser> playerLaser = new ArrayList<Laser>();
	// 子弹组
	public static ArrayList<BulletGroup> bulletGroup = new ArrayList<BulletGroup>();
	// 小怪
	public static ArrayList<Enemy> enemys = new ArrayList<Enemy>();
	// 怪物阵型
	public static ArrayList<EnemyGroup> enemyGroups = new ArrayList<EnemyGroup>();
	// 大怪+BOSS
	public static ArrayList<BigEnemy> enemys_BigandBOSS = new ArrayList<BigEnemy>();
	// 游戏配置
	// 是否已购买
	public static boolean[][] isEquipBuy = new boolean[7][10];
	// 是否已装备
	public static boolean[][] isEquipWear = new boolean[7][10];
	// 是否使用RMB购买
	public static boolean[][] isRMBBuy = new boolean[7][10];
	// 是否使用RMB装备
	public static boolean[][] isRMBWear = new boolean[7][10];
	// 各存档装备 0 装备的编号 1 伙伴的编号 2 武器的编号
	public static int[][] playerEquip = new int[isRoms.length][3];

	// 是否超级装备发动中
	public static boolean isSuperWeaponIng;
	// 各存档的保险数目
	public static int[] rom_insurancenumMAX = { 3, 3, 3, 3, 3, 3, 3 };
	/**
	 * Both insurance arrays start at 3; give(2) sets both to 5 for the current slot, and newGame
	 * copies rom_insurancenum into deadbaoxian.
	 */
	public static int[] rom_insurancenum = { 3, 3, 3, 3, 3, 3, 3 };
	// 各存档是否购买了金币吸收
	public static boolean rom_RMBgoldabsorb[] = new boolean[7];
	// 各存档的防御力MAX
	public static long[] rom_defenMax = new long[7];
	/**
	 * playerLifeMax and playerLife are always set together by newGame and are not saved.
	 */
	public static int playerLifeMax;
	public static int playerLife;
	/**
	 * deadshengming and deadbaoxian are per-stage copies taken from the slot by newGame, so
	 * spending them during a stage leaves the saved slot counts untouched.
	 */
	public static int deadshengming;
	public static int deadbaoxian;

	// 是否已获取
	public static boolean[] getGift = new boolean[isRoms.length];
	// 各存档上次登录时间
	public static int[] lastDay = new int[isRoms.length];

	/**
	 * getGiftIndex keeps giftIndex within 0..6 for each slot, and isgiftIndex must be true for it
	 * to advance.
	 */
	public static int[] giftIndex = new int[isRoms.length];
	public static boolean[] isgiftIndex = new boolean[isRoms.length];
	// 各存档的金币量
	public static long[] gold = new long[isRoms.length];
	// 图鉴解锁
	public static boolean iscovertujian[] = new boolean[12];

	/**
	 * newData changes only the equipment arrays: each slot owns and wears item 0 and gets -1 in
	 * column 1 of playerEquip. Every other field keeps its static default, and load calls this
	 * method when no save marker was read.
	 */
	public static void newData()// 新存档
	{
		System.out.println("加载了新存档数据");
		for (int i = 0; i < isRoms.length; i++)// 7个存档
		{
			// 装备初始值
			isEquipBuy[i][0] = true;
			isEquipWear[i][0] = true;
			playerEquip[i][1] = -1;
		}
	}

	/**
	 * Prepares the slot selected by Roms for a stage, so Roms must be set before the call.
	 */
	public static void newGame() {

		// Stage 0 gives 999 life whatever the body type. Later stages read playerEquip[Roms][0]: 0
		// gives 80, 1 gives 60 and 2 gives 100, and any other value skips the switch, leaving the
		// previous life values in place.
		if (rom_stagelevel[Roms] == 0)// 进入第一关时
		{
			playerLifeMax = 999;
			playerLife = 999;
		} else
		// 进入任意关卡时
		{
			switch (playerEquip[Roms][0]) {
			case 0:
				playerLifeMax = 80;
				playerLife = 80;
				break;
			case 1:
				playerLifeMax = 60;
				playerLife = 60;
				break;
			case 2:
				playerLifeMax = 100;
				playerLife = 100;
				break;
			}
		}
		deadshengming = rom_lift[Roms];
		deadbaoxian = rom_insurancenum[Roms];

		beijishu = 0;
		isSuperWeaponIng = false;
		isPlayerGod = false;
		getgold = 0;// 进入关卡的时候重置
		bencidefen = 0;// 进入关卡的时候重置
		// 清空上一关留下的对象
		playerBullet.clear();
		// The bullet and laser lists for both sides and the three enemy lists are emptied, so
		// objects from the previous stage are not updated again. bulletGroup is not cleared here.
		enemyBullet.clear();
		playerLaser.clear();
		enemyLaser.clear();
		enemys.clear();
		enemys_BigandBOSS.clear();
		enemyGroups.clear();
	}

	/**
	 * Writes every persistent field to the private file "save", replacing its contents, in exactly
	 * the order load reads them. Adding, removing or reordering one write without the same change
	 * in load shifts every later value. IO errors are only printed, so the caller gets no signal
	 * that the save failed.
	 */
	public static void save() {
		FileOutputStream fos = null;
		try {
			String filename = "save";
			fos = Main.app.openFileOutput(filename, Activity.MODE_PRIVATE);
			if (fos != null) {
				DataOutputStream dos = new DataOutputStream(fos);
				// The leading true marks a real save, letting load tell it apart from a missing
				// file.
				dos.writeBoolean(true);// 是否有存档
				dos.writeBoolean(isPay);
				dos.writeBoolean(isEffectSoundOpen);
				dos.writeBoolean(isBgMusicOpen);
				dos.writeFloat(soundRate);
				dos.writeBoolean(highQuality);
				dos.writeBoolean(gSensor);
				dos.writeBoolean(shakeEffect);
				dos.writeBoolean(xiaofei);
				dos.writeInt(laoshu);
				dos.writeInt(baoxian);
				dos.writeInt(dengluady);
				// One loop writes both unlock arrays interleaved, so iscoverchengjiu must be at
				// least as long as iscovertujian; both have 12 entries.
				for (int i = 0; i < iscovertujian.length; i++) {
					dos.writeBoolean(iscovertujian[i]);
					dos.writeBoolean(iscoverchengjiu[i]);
				}
				// Each of the seven slots is written as one block: three flags, seven ints, two
				// longs, forty equipment flags, three playerEquip ints, then two gift ints and one
				// gift flag.
				for (int rom = 0; rom < isRoms.length; rom++) {
					dos.writeBoolean(defeatingall[rom]);
					dos.writeBoolean(isRoms[rom]);
					dos.writeBoolean(rom_RMBgoldabsorb[rom]);
					dos.writeInt(rom_chongwukind_LV[rom]);
					dos.writeInt(rom_stagelevel[rom]);
					dos.writeInt(rom_stagelevelInheritance[rom]);
					dos.writeInt(rom_lift[rom]);
					dos.writeInt(rom_liftMAX[rom]);
					dos.writeInt(rom_insurancenum[rom]);
					dos.writeInt(rom_insurancenumMAX[rom]);
					dos.writeLong(rom_defenMax[rom]);
					dos.writeLong(gold[rom]);
					for (int i = 0; i < isEquipBuy[rom].length; i++) {
						dos.writeBoolean(isEquipBuy[rom][i]);
					}

					for (int i = 0; i < isEquipWear[rom].length; i++) {
						dos.writeBoolean(isEquipWear[rom][i]);
					}
					for (int i = 0; i < isRMBBuy[rom].length; i++) {
						dos.writeBoolean(isRMBBuy[rom][i]);
					}
					for (int i = 0; i < isRMBWear[rom].length; i++) {
						dos.writeBoolean(isRMBWear[rom][i]);
					}
					for (int i = 0; i < playerEquip[rom].length; i++) {
						dos.writeInt(playerEquip[rom][i]);
					}
					// The daily gift's day, reward index and claim flag belong to the slot too.
					dos.writeInt(lastDay[rom]);
					dos.writeInt(giftIndex[rom]);
					dos.writeBoolean(isgiftIndex[rom]);
				}
				// The ranking follows the slot blocks as 5 rows of 3 longs.
				for (int i = 0; i < paiming.length; i++) {
					for (int j = 0; j < paiming[i].length; j++) {
						dos.writeLong(paiming[i][j]);
					}
				}
				// Closing dos flushes its writes and closes the underlying fos too.
				dos.close();
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads the file in the order save writes it. openFileInput throws when the file does not
	 * exist, and that exception is caught, leaving bIsSkip false, so newData builds the defaults
	 * and save writes them out.
	 */
	static void load() {
		boolean bIsSkip = false;
		FileInputStream fis = null;
		try {
			String filename = "save";
			fis = Main.app.openFileInput(filename);
			if (fis != null) {
				DataInputStream dis = new DataInputStream(fis);
				// bIsSkip becomes true once the marker is read. If a later read fails, the fields
				// read before the failure keep their loaded values, the rest keep their current
				// values, and no defaults are written.
				bIsSkip = dis.readBoolean();
				isPay = dis.readBoolean();
				isEffectSoundOpen = dis.readBoolean();
				isBgMusicOpen = dis.readBoolean();
				soundRate = dis.readFloat();
				highQuality = dis.readBoolean();
				gSensor = dis.readBoolean();
				shakeEffect = dis.readBoolean();
				xiaofei = dis.readBoolean();
				laoshu = dis.readInt();
				baoxian = dis.readInt();
				dengluady = dis.readInt();
				for (int i = 0; i < iscovertujian.length; i++) {
					iscovertujian[i] = dis.readBoolean();
					iscoverchengjiu[i] = dis.readBoolean();
				}
				for (int i = 0; i < isRoms.length; i++) {
					defeatingall[i] = dis.readBoolean();
					isRoms[i] = dis.readBoolean();
					rom_RMBgoldabsorb[i] = dis.readBoolean();
					rom_chongwukind_LV[i] = dis.readInt();
					rom_stagelevel[i] = dis.readInt();
					rom_stagelevelInheritance[i] = dis.readInt();
					rom_lift[i] = dis.readInt();
					rom_liftMAX[i] = dis.readInt();
					rom_insurancenum[i] = dis.readInt();
					rom_insurancenumMAX[i] = dis.readInt();
					rom_defenMax[i] = dis.readLong();
					gold[i] = dis.readLong();

					for (int k = 0; k < isEquipBuy[i].length; k++) {
						isEquipBuy[i][k] = dis.readBoolean();
					}

					for (int k = 0; k < isEquipWear[i].length; k++) {
						isEquipWear[i][k] = dis.readBoolean();
					}

					for (int k = 0; k < isRMBBuy[i].length; k++) {
						isRMBBuy[i][k] = dis.readBoolean();
					}

					for (int k = 0; k < isRMBWear[i].length; k++) {
						isRMBWear[i][k] = dis.readBoolean();
					}

					for (int k = 0; k < playerEquip[i].length; k++) {
						playerEquip[i][k] = dis.readInt();
					}
					lastDay[i] = dis.readInt();
					giftIndex[i] = dis.readInt();
					isgiftIndex[i] = dis.readBoolean();
				}
				for (int i = 0; i < paiming.length; i++) {
					for (int j = 0; j < paiming[i].length; j++) {
						paiming[i][j] = dis.readLong();
					}
				}
				dis.close();
				fis.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if (!bIsSkip) {
			newData();
			save();
			System.out.println("初始化了存档");
		}
	}

	/**
	 * Adds the node's own rotation to the rotation of each ancestor up to the root: a node at 30
	 * under a parent at 15 under a root at 0 gives 45. The sum is not reduced modulo 360.
	 */
	public static float getRotation(Node node) {
		Node n = null;
		Node nn = null;
		float rotation = node.getRotation();
		// nn holds the ancestor just added, so the next step climbs from it; the loop ends when
		// getParent returns null.
		for (n = node.getParent(); n != null; n = nn.getParent()) {
			rotation += n.getRotation();
			nn = n;
		}
		return rotation;
	}

	// 解锁成就
	public static void coverchengjiuUnlock(int kind) {

		// The flag check lets each achievement unlock only once. kind must be within 0..11 and
		// must also be a valid index into Const.chengjiuStr. The flag is saved before the effect
		// and the tooltip appear, and addChild needs a running scene.
		if (!iscoverchengjiu[kind]) {
			iscoverchengjiu[kind] = true;
			save();
			islipao = true;
			addlipao();
			System.out.println("解锁一个成就 " + kind);
			System.out.println("当前STR" + Const.chengjiuStr[kind][0]);
			ToolTipNode tip = new ToolTipNode("恭喜解锁成就【"
					+ Const.chengjiuStr[kind][0] + "】", kind);
			Director.getInstance().getRunningScene().addChild(tip);
			Director.getInstance().getRunningScene().bringToFront(tip);
		}
	}

	// 解锁图鉴
	public static void covertujianUnlock(int index) {
		// Follows the same pattern as the achievement unlock, but uses Const.tujianStr and shows
		// no addlipao effect; index must be within 0..11.
		if (!iscovertujian[index]) {
			iscovertujian[index] = true;
			save();
			islipao = true;
			System.out.println("解锁一个成就 " + index);
			TujiankaiqiNode tip = new TujiankaiqiNode("恭喜解锁了【"
					+ Const.tujianStr[index] + "】图鉴");
			Director.getInstance().getRunningScene().addChild(tip);
			Director.getInstance().getRunningScene().bringToFront(tip);
		}
	}

	public static void addlipao() {
		// The effect lands at a random point with x in 300..499 and y in 85..119, because
		// nextInt(200) yields 0..199 and nextInt(35) yields 0..34.
		accounbomxingEffecf effect = new accounbomxingEffecf();
		effect.setPosition(Const.rdm.nextInt(200) + 300,
				Const.rdm.nextInt(35) + 85);
		Director.getInstance().getRunningScene().addChild(effect);
		Director.getInstance().getRunningScene().bringToFront(effect);
	}

	// 通关所有分支
	public static void defeatingall() {

		// Only a clear at stage level 8 counts. The current body type 0, 1 or 2 marks the matching
		// defeatingall entry. Once entries 0 to 2 are all set, achievement 10 is unlocked, and
		// that method ignores repeats, so it is shown and saved only once.
		if (rom_stagelevel[Roms] == 8) {
			if (playerEquip[Roms][0] == 0 && !defeatingall[0]) {
				defeatingall[0] = true;
			}
			if (playerEquip[Roms][0] == 1 && !defeatingall[1]) {
				defeatingall[1] = true;
			}
			if (playerEquip[Roms][0] == 2 && !defeatingall[2]) {
				defeatingall[2] = true;

			}
			if (defeatingall[0] == true && defeatingall[1] == true
					&& defeatingall[2] == true) {
				coverchengjiuUnlock(10);
			}
		}
	}

	// 获取当天日期
	public static long getDay() {
		// Packs the date as year*10000 + month*100 + day using the zero-based month. Month and day
		// each stay below 100, so a later day always gives a larger value and values can be
		// compared directly.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH); // 月份比实际少1
		int day = calendar.get(Calendar.DATE);
		return year * 10000 + month * 100 + day;
	}

	// 获取昨天的日期
	public static long getYesterday() {

		Calendar calendar = Calendar.getInstance();
		// Subtracting one day of the year lets Calendar roll back across month and year ends, so
		// the packed value equals what getDay returned on the previous day.
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH); // 月份比实际少1
		int day = calendar.get(Calendar.DATE);
		return year * 10000 + month * 100 + day;
	}

	// 获取几日礼包，当天已登录过则返回-1
	public static int getGiftIndex() {
		// This method only reads lastDay[Roms], so -1 comes back only after today's value has been
		// stored there.
		long today = getDay();// 当天
		long oneDay = getYesterday();// 昨天
		// A lastDay equal to or later than today means the gift for today has already been
		// handled.
		if (today <= lastDay[Roms]) {
			return -1;
		} else if (oneDay == lastDay[Roms]) {
			// 登录天数
			dengluady += 1;

			// dengluady counts the days in a row after the first, once each, so achievement 7 fires
			// on the seventh day in a row; the unlock itself ignores repeats.
			if (dengluady >= 6) {
				coverchengjiuUnlock(7);
			}
			// giftIndex advances only while below 6 and the slot's isgiftIndex flag is set, so it
			// stays within 0..6.
			if (giftIndex[Roms] < 6 && isgiftIndex[Roms]) {
				giftIndex[Roms] += 1;
				System.out.println("连续登录，礼品编号++");
			}

		} else {
			// Any gap of more than one day resets both the gift index and the streak. So does a
			// first login with lastDay still 0, because yesterday's value can never be 0.
			giftIndex[Roms] = 0;
			dengluady = 0;// 如果不是连续登录，to0
			System.out.println("非连续登录，礼品编号变回0");
		}
		return giftIndex[Roms];
	}

	/**
	 * Merges one new entry, with meizi, jifen and gold in columns 0 to 2, into the five stored
	 * ranking rows.
	 */
	public static void updateranking(long meizi, long jifen, long gold) {
		// A sixth row holds the new entry so it is sorted together with the five old rows; paiming
		// stays untouched until the sorted result is assigned back.
		long[][] a = new long[6][3];
		for (int i = 0; i < paiming.length; i++) {
			for (int j = 0; j < paiming[i].length; j++) {
				a[i][j] = paiming[i][j];
			}
		}
		a[5][0] = meizi;
		a[5][1] = jifen;
		a[5][2] = gold;
		// paiming is replaced by the top five rows of the sort result rather than filled in place.
		paiming = Arrays.copyOf(MyMath.bubblingsort(a), paiming.length);

		// 检测
		boolean isin = false;
		// The new entry counts as ranked when any kept row has the same column 1 value, so an
		// older row with an equal jifen also triggers the message.
		for (int i = 0; i < paiming.length; i++) {
			if (paiming[i][1] == jifen) {
				isin = true;
			}
		}
		if (isin) {
			islipao = true;
			addlipao();
			int index = 0;
			// The last matching row wins, so with equal scores the message shows the lowest-placed
			// match; the displayed rank is index+1, from 1 to 5.
			for (int i = 0; i < paiming.length; i++) {
				if (paiming[i][1] == jifen) {
					index = i;
				}
			}
			TujiankaiqiNode tip = new TujiankaiqiNode("恭喜刷新了排名记录【第"
					+ (index + 1) + "名】");
			Director.getInstance().getRunningScene().addChild(tip);
			Director.getInstance().getRunningScene().bringToFront(tip);
		}
	}

	public static int give = -1;

	/**
	 * Applies the item chosen by index 0 to 9 to the current slot Roms. It reports the item
	 * through TongJi.event, updates the shop buttons, and always ends with save, even for an
	 * unknown index. Every case except 6 and 9 needs SceneMenu.scene, and case 9 needs
	 * SceneGame.scene.
	 */
	public static void give(int index) {

		switch (index) {
		case 0:
			TongJi.event(1, true);
			isPay = false;
			SceneMenu.scene.setEnabled(false);
			SceneMenu.scene.inhei();
			break;
		case 1:
			TongJi.event(3, true);
			// Cases 1 to 3 each unlock one slot upgrade, then disable their own shop button,
			// remove its coin icon and relabel it, and record the item in isRMBBuy.
			rom_lift[Roms] = 5;
			rom_liftMAX[Roms] = 5;
			SceneMenu.scene.rns.get(1).goumai.setEnabled(false);// 按钮失效
			SceneMenu.scene.rns.get(1).goumai
					.removeChild(SceneMenu.scene.rns.get(1).goldtubiao, true);// 删除货币图标
			SceneMenu.scene.rns.get(1).goldlabel.setText("开启");
			SceneMenu.scene.rns.get(1).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(1).goldlabel.setFontSize(20);
			// 更改label位置
			SceneMenu.scene.rns.get(1).goldlabel.setPosition(
					SceneMenu.scene.rns.get(1).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(1).goumai.getHeight() / 2);

			isRMBBuy[Roms][1] = true;
			xiaofei = true;
			break;
		case 2:
			TongJi.event(4, true);
			rom_insurancenum[Roms] = 5;
			rom_insurancenumMAX[Roms] = 5;
			SceneMenu.scene.rns.get(2).goumai.setEnabled(false);// 按钮失效
			SceneMenu.scene.rns.get(2).goumai
					.removeChild(SceneMenu.scene.rns.get(2).goldtubiao, true);// 删除货币图标
			SceneMenu.scene.rns.get(2).goldlabel.setText("开启");
			SceneMenu.scene.rns.get(2).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(2).goldlabel.setFontSize(20);
			// 更改label位置
			SceneMenu.scene.rns.get(2).goldlabel.setPosition(
					SceneMenu.scene.rns.get(2).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(2).goumai.getHeight() / 2);
			isRMBBuy[Roms][2] = true;
			xiaofei = true;
			break;
		case 3:
			TongJi.event(5, true);
			rom_RMBgoldabsorb[Roms] = true;
			SceneMenu.scene.rns.get(3).goumai.setEnabled(false);// 按钮失效
			SceneMenu.scene.rns.get(3).goumai
					.removeChild(SceneMenu.scene.rns.get(3).goldtubiao, true);// 删除货币图标
			SceneMenu.scene.rns.get(3).goldlabel.setText("开启");
			SceneMenu.scene.rns.get(3).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(3).goldlabel.setFontSize(20);
			// 更改label位置
			SceneMenu.scene.rns.get(3).goldlabel.setPosition(
					SceneMenu.scene.rns.get(3).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(3).goumai.getHeight() / 2);
			isRMBBuy[Roms][3] = true;
			xiaofei = true;
			break;
		case 4:
			TongJi.event(6, true);
			// isRMBBuy is set before the checks below, so the isRMBBuy[Roms][4] branch always runs
			// here and is then overridden by the equipped labels that follow.
			isRMBBuy[Roms][4] = true;
			// Cases 4 and 5 handle the two pets: items 7 to 9 owned in isEquipBuy are unequipped,
			// and any owned pet among 4 and 5 is reset to equippable. The chosen pet is then
			// marked worn and stored in column 1 of playerEquip.
			if (isEquipBuy[Roms][7])
				isEquipWear[Roms][7] = false;
			if (isEquipBuy[Roms][8])
				isEquipWear[Roms][8] = false;
			if (isEquipBuy[Roms][9])
				isEquipWear[Roms][9] = false;
			if (isRMBBuy[Roms][4]) {
				isRMBWear[Roms][4] = false;
				SceneMenu.scene.rns.get(4).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(4).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(4).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(4).goldlabel.setPosition(
						SceneMenu.scene.rns.get(4).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(4).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(4).goumai.setEnabled(true);
			}
			if (isRMBBuy[Roms][5]) {
				isRMBWear[Roms][5] = false;
				SceneMenu.scene.rns.get(5).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(5).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(5).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(5).goldlabel.setPosition(
						SceneMenu.scene.rns.get(5).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(5).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(5).goumai.setEnabled(true);
			}
			// 已被装备状态
			SceneMenu.scene.rns.get(4).goumai.setEnabled(false);
			SceneMenu.scene.rns.get(4).goldlabel.setText("装备中");
			SceneMenu.scene.rns.get(4).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(4).goldlabel.setPosition(
					SceneMenu.scene.rns.get(index).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(4).goumai.getHeight() / 2);
			SceneMenu.scene.rns.get(4).goldlabel.setFontSize(20);

			isRMBWear[Roms][4] = true;
			SceneMenu.scene.rns.get(4).goumai
					.removeChild(SceneMenu.scene.rns.get(4).goldtubiao, true);// 删除货币图标
			// Column 1 of playerEquip gets 3 for this pet, and setPet receives the same value so
			// the player shown in the menu matches the saved choice.
			playerEquip[Roms][1] = 3;
			SceneMenu.scene.player.setPet(playerEquip[Roms][1], false);
			xiaofei = true;
			break;
		case 5:
			TongJi.event(7, true);
			isRMBBuy[Roms][5] = true;
			if (isEquipBuy[Roms][7])
				isEquipWear[Roms][7] = false;
			if (isEquipBuy[Roms][8])
				isEquipWear[Roms][8] = false;
			if (isEquipBuy[Roms][9])
				isEquipWear[Roms][9] = false;
			if (isRMBBuy[Roms][4]) {
				isRMBWear[Roms][4] = false;
				SceneMenu.scene.rns.get(4).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(4).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(4).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(4).goldlabel.setPosition(
						SceneMenu.scene.rns.get(4).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(4).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(4).goumai.setEnabled(true);
			}
			if (isRMBBuy[Roms][5]) {
				isRMBWear[Roms][5] = false;
				SceneMenu.scene.rns.get(5).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(5).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(5).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(5).goldlabel.setPosition(
						SceneMenu.scene.rns.get(5).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(5).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(5).goumai.setEnabled(true);
			}
			// 已被装备状态
			SceneMenu.scene.rns.get(5).goumai.setEnabled(false);
			SceneMenu.scene.rns.get(5).goldlabel.setText("装备中");
			SceneMenu.scene.rns.get(5).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(5).goldlabel.setPosition(
					SceneMenu.scene.rns.get(5).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(5).goumai.getHeight() / 2);
			SceneMenu.scene.rns.get(5).goldlabel.setFontSize(20);

			isRMBWear[Roms][5] = true;
			SceneMenu.scene.rns.get(5).goumai
					.removeChild(SceneMenu.scene.rns.get(5).goldtubiao, true);// 删除货币图标
			playerEquip[Roms][1] = 4;
			SceneMenu.scene.player.setPet(playerEquip[Roms][1], false);
			xiaofei = true;
			break;

		case 6:
			TongJi.event(8, true);
			// Case 6 only adds 80000 gold to the slot and touches no shop button.
			gold[Roms] += 80000;
			xiaofei = true;
			break;
		case 7:
			TongJi.event(9, true);
			isRMBBuy[Roms][7] = true;

			// Cases 7 and 8 handle the two weapons: items 0 to 6 owned in isEquipBuy are
			// unequipped, and any owned weapon among 7 and 8 is reset to equippable. The chosen
			// weapon is then marked worn and stored in column 2 of playerEquip.
			for (int i = 0; i < 7; i++) {
				if (isEquipBuy[Roms][i]) {
					isEquipWear[Roms][i] = false;
				}
			}

			if (isRMBBuy[Roms][7]) {
				isRMBWear[Roms][7] = false;
				SceneMenu.scene.rns.get(7).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(7).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(7).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(7).goldlabel.setPosition(
						SceneMenu.scene.rns.get(7).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(7).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(7).goumai.setEnabled(true);

			}
			if (isRMBBuy[Roms][8]) {
				isRMBWear[Roms][8] = false;
				SceneMenu.scene.rns.get(8).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(8).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(8).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(8).goldlabel.setPosition(
						SceneMenu.scene.rns.get(8).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(8).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(8).goumai.setEnabled(true);
			}
			// 已被装备状态
			SceneMenu.scene.rns.get(7).goldlabel.setText("装备中");
			SceneMenu.scene.rns.get(7).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(7).goumai.setEnabled(false);
			SceneMenu.scene.rns.get(7).goldlabel.setPosition(
					SceneMenu.scene.rns.get(7).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(7).goumai.getHeight() / 2);
			SceneMenu.scene.rns.get(7).goldlabel.setFontSize(20);

			SceneMenu.scene.rns.get(7).goumai
					.removeChild(SceneMenu.scene.rns.get(7).goldtubiao, true);// 删除货币图标
			isRMBWear[Roms][7] = true;
			playerEquip[Roms][2] = 7;
			SceneMenu.scene.player.setWeapon(playerEquip[Roms][2], true);
			xiaofei = true;
			break;

		case 8:
			TongJi.event(10, true);
			isRMBBuy[Roms][8] = true;

			for (int i = 0; i < 7; i++) {
				if (isEquipBuy[Roms][i]) {
					isEquipWear[Roms][i] = false;
				}
			}

			if (isRMBBuy[Roms][7]) {
				isRMBWear[Roms][7] = false;
				SceneMenu.scene.rns.get(7).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(7).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(7).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(7).goldlabel.setPosition(
						SceneMenu.scene.rns.get(7).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(7).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(7).goumai.setEnabled(true);
			}
			if (isRMBBuy[Roms][8]) {
				isRMBWear[Roms][8] = false;
				SceneMenu.scene.rns.get(8).goldlabel.setText("可装备");
				SceneMenu.scene.rns.get(8).goldlabel.setColor(WYColor3B.make(94,
						33, 3));
				SceneMenu.scene.rns.get(8).goldlabel.setFontSize(18);
				SceneMenu.scene.rns.get(8).goldlabel.setPosition(
						SceneMenu.scene.rns.get(8).goumai.getWidth() / 2,
						SceneMenu.scene.rns.get(8).goumai.getHeight() / 2);
				SceneMenu.scene.rns.get(8).goumai.setEnabled(true);
			}

			SceneMenu.scene.rns.get(8).goldlabel.setText("装备中");
			SceneMenu.scene.rns.get(8).goldlabel.setColor(WYColor3B.make(185,
					73, 0));
			SceneMenu.scene.rns.get(8).goumai.setEnabled(false);
			SceneMenu.scene.rns.get(8).goldlabel.setPosition(
					SceneMenu.scene.rns.get(8).goumai.getWidth() / 2,
					SceneMenu.scene.rns.get(8).goumai.getHeight() / 2);
			SceneMenu.scene.rns.get(8).goldlabel.setFontSize(20);
			SceneMenu.scene.rns.get(8).goumai
					.removeChild(SceneMenu.scene.rns.get(8).goldtubiao, true);// 删除货币图标
			isRMBWear[Roms][8] = true;

			playerEquip[Roms][2] = 8;
			SceneMenu.scene.player.setWeapon(playerEquip[Roms][2], true);
			xiaofei = true;
			break;
		case 9:// 复活
			TongJi.event(2, true);
			// Case 9 enables the game UI layer again and revives the player in place; it changes
			// no saved field but still reaches the save below.
			SceneGame.scene.uiLayer.setEnabled(true);
			SceneGame.scene.fuhuo();// 原地复活
			break;
		default:
			break;
		}
		// A single save at the end persists whatever fields the chosen case changed.
		save();
	}
}
