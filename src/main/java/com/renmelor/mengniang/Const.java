/*
 * Holds the game's shared static data: flags, numeric tables for damage, enemies, bosses, prices
 * and screen positions, and Chinese text for the story, dialogue, shop, achievement and tutorial
 * screens. The tables are plain arrays with no accessors, so the position of each row is its only
 * key, and reordering or resizing a row changes what every index lookup receives. The one method,
 * getStageInfo, loads a per-stage asset text file into a float grid through Main.app's asset
 * manager. isjiasu, rdm and several arrays are not final and are shared across the whole process.
 */
package com.renmelor.mengniang;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class Const {
	 
	/**
	 * Not final and starts false, so any code can toggle it at runtime.
	 */
	public static boolean isjiasu =false; 
	
	 public static final boolean isReview=true;//是否需要审核
	 public static final boolean isDebug =false;//是否为调试版本
	public static final boolean isneedPay=false;   //是否全关卡收费
	public static final boolean islevelPay=false;   //是否单关收费
	public static final boolean isDecode=true;
	/**
	 * One shared Random created without a seed, so its sequences differ from run to run.
	 */
	public static Random rdm = new Random();
	
	public static final int m_ENEMY = 1;
	public static final int m_PLAYER = 2;
	public static final int m_BULLET_EFFECT = 3;
	public static final int m_ENEMY_BULLET = 4;
	public static final int m_PLAYER_BULLET = 5;
	public static final int m_ATTACK_EFFECT = 6;
	public static final int m_BOMB_EFFECT = 7;
	
	public static final int e_body=0;
    public static final int e_chongwu=1;
    public static final int e_weapon=2;//3种
	
	public static final byte c_ENEMY = 0;
	public static final byte c_PLAYER = 1;//2种 玩家和敌人
	
	/**
	 * Ten rows, each exactly two ints wide, so any read of column 1 relies on that width.
	 */
	public static final int[][] playerBulletDamage={{5,4},{3,4},{6,3},{2,3},{4,2},{5,3},{50,80},{10,12},{80,30},{12,10}};
	public static final float [] movermax={500,700,300};
	/**
	 * Sixteen ints laid out as eight pairs in one flat array, so pair k sits at indices 2k and
	 * 2k+1; for example, pair 3 is 6 and 10.
	 */
	public static final int[] enemyBulletDamage={3,6, 4,8, 5,6, 6,10, 8,15, 10,13, 15,10, 13,13};
	
 	public static final boolean ourpalm =true;
 	
 	/**
 	 * Ten entries starting at 0, the same count as the rows of equipStr.
 	 */
 	public static final int[] equipgold={0,20000,27000,55000,60000,110000,115000,10000,30000,50000};

	/**
	 * Six rows of two; the trailing comma inside the initializer is legal Java and adds no row.
	 */
	public static final int[][] enemyKind={{35,10},{-8,25},{0,0},{-8,25},{-8,25},{40,7},};
	/**
	 * Thirty-two rows of three ints; rows 29 and 31 put 99999 in the first column, far above the
	 * 10 to 125 used everywhere else.
	 */
	public static final int [][] enemyData = {
	                { 15, 50,  0},
	                { 15, 50,  1},
	                { 15, 250,  1},
	                { 15, 600,  1},
	                { 20, 50,  1},
			        { 20, 150,  1},
	                { 20, 250,  1},
	                { 20, 300,  1},
	                { 20, 600,  1},
	                { 30, 50,  1},
	                { 30, 150,  1},
	                { 30, 200,  1},
	                { 30, 250,  1},
	                { 30, 600,  1},
	                { 50, 50,  1},
	                { 50, 150,  1},
	                { 50, 200,  1},
	                { 50, 250,  1},
	                { 50, 600,  1},
	                { 75, 150,  1},
	                { 75, 200,  1},
	                { 75, 250,  1},
	                { 75, 600,  1},
	                { 100, 150,  1},
	                { 100, 300,  1},
	                { 125, 300,  1},
			        {  30, 300,  1},
	                {  50, 300,  1},
	                {  75, 300,  1},
	                {  99999,150,  1},
	                {  10,400  ,  1},
	                {  99999,200  ,  1},
	                 };
	
	/**
	 * Thirty-two rows whose first column equals the row index, 0 to 31, matching the row count of
	 * enemyData; rows 29 to 31 hold zeros in the other two columns.
	 */
	public static final int [][] enemyIndex = {
								 { 0 , 20, 10},
								 { 1 , 20, 10},
								 { 2 , 40, 10},
								 { 3 , 75, 10},
								 { 4 , 40, 10},
								 { 5 , 150, 10},
								 { 6 , 225, 10},
								 { 7 , 475, 10},
								 { 8 , 100, 10},
								 { 9 , 100, 10},
								 {10 , 175, 10},
								 {11 , 225, 10},
								 {12 , 225, 10},
								 {13 , 450, 10},
								 {14 , 225, 10},
								 {15 , 475, 10},
								 {16 , 475, 10},
								 {17 , 600, 10},
								 {18 , 250, 10},
								 {19 , 712, 10},
								 {20 , 712, 10},
								 {21 , 800, 10},
								 {22 , 450, 10},
								 {23 , 950, 10},
								 {24 , 1050, 10},
								 {25 , 1140, 10},
								 {26 , 475, 10},
								 {27 , 475, 10},
								 {28 , 475, 10},
								 {29 , 0, 0},
								 {30 , 0, 0},
								 {31 , 0, 0},

	};

	/**
	 * Thirty-eight pairs whose first value is again the row index, 0 to 37, so row k is found
	 * directly at attackKind[k].
	 */
	public static final int[][] attackKind={{0,0},{1,0},{2,1},{3,1},{4,2},
	    {5,2},{6,14},{7,14},{8,6},{9,8},{10,6},{11,8},{12,1},{13,2},{14,4},{15,10},
	    {16,14},{17,15},{18,2},{19,4},{20,10},{21,14},{22,15},{23,5},{24,9},{25,11},{26,12},{27,13},
	    {28,13},{29,14},{30,4},{31,6},{32,13},{33,14},{34,3},{35,3},{36,6},{37,5}
	    };

	/**
	 * Twelve groups, each with one or two rows of three ints, so read each group's own length
	 * rather than assume two rows; paired rows share the first value, for example group 1 holds
	 * 600,1000,12000 and 600,1000,13000.
	 */
	public static final int[][][] BigenemyData={{{800,1000,6000}},{{600,1000,12000},{600,1000,13000}},
	    {{700,1500,15000}},{{700,1500,15000}},{{1500,1500,25000},{1500,2000,35000}},
	    {{1700,1500,25000}},{{700,1500,25000},{700,2000,35000}},
	    {{1400,1500,25000},{1400,2000,35000}},{{1600,1500,25000}},{{2200,1500,25000}},
	    {{2300,1500,25000},{2300,2000,35000}},{{900,1500,25000}}};

	/**
	 * Eight rows of five ints, the same count as the dialogue groups in BOSSduihua.
	 */
	public static final int[][] BOSSenemyData={{1500,3000,9000,20000,4000},{2000,3000,9000,30000,4500},
	    {3000,2500,11000,40000,4900},{4500,5000,15400,50000,7000},{4800,5400,15401,60000,16000},
	    {6000,7000,18000,70000,24000},{6000,7000,18000,80000,35000},
	    {10000,13000,28000,90000,54000}};

    /**
     * Eleven lines of story text in narrative order.
     */
    public static final String[] coveranimation={"对于魔法王国的法师们来说，魔法嘉年华是一年当中最盛大的节日，每一位法师都希望在嘉年华上展示自己的实力。",
     		                                 "在热闹的人群中，三位美少女格外吸引人们的注意力。",
     		                                 "哇...!快点快点!这迷宫好漂亮!!感觉像异次元一样!",
		                                     "刚才看门口介绍说,这迷宫有三个入口却只有一个出口。",
		                                     "我们来比赛好不好看谁先到终点!最后一个出来的要请客呦!",
		                                     "我怎么感觉这里好奇怪!",
		                                     "呵呵~洛洛不是害怕了吧~哦呵呵呵呵!",
		                                     "人家才没有怕呢!",
		                                     "嘻!那我们快走吧!",
		                                     "他们不知道前面即将发生的一切,坚信自己会是第一个走出去的人...",
		                                     "三个人分别走进了三个入口，但另她们没有想到的是，在远处的阴暗里，一个猥琐的男人狡黠的翘起了嘴角。"};

	/**
	 * Five x/y pairs, as many as the names in chongwujieshao.
	 */
	public static final float[][] petfireXY = { { 0, 28 }, { 0, 40 }, { 7, 40 }, { 11, 40 }, { 8, 40 } };
	
	/**
	 * Holds 1 to 8 in order, so entry k is k+1.
	 */
	public static final int[] Mapnum={1,2,3,4,5,6,7,8};
	/**
	 * Nine points whose first entry is the origin, which leaves eight real positions at indices 1
	 * to 8, the same count as Mapnum.
	 */
	public static final int[][] PlayerXY={{0,0},{117,157},{356,151},{558,241},{498,300},{192,348},{392,368},
	    {606,418},{400,498}};
	public static final int[][] PlayerXY00={{576,30},{290,340}};
	/**
	 * Three groups of eight points each, again matching the eight entries of Mapnum.
	 */
	public static final int[][][] BigMapXY={{{94,154},{332,130},{698,210},{550,284},{167,439},{345,454},{779,537},
	    {486,838}},
	    {{213,239},{396,254},{806,331},{644,400},{335,445},{467,480},{620,520},{650,844}},
	    {{114,132},{354,125},{717,215},{576,284},{191,412},{367,428},{797,516},{514,830}}};
	/**
	 * Eight RGB triples, each component within 0 to 255.
	 */
	public static final int[][] BigMap_biaoji_color={{255,150,194},{65,200,247},{99,25,224},{83,245,24},{252,156,33},
	    {246,94,29},{236,252,39},{50,161,230}};
	/**
	 * Six amounts in rising order, from 500 up to 10000.
	 */
	public static long[] meirilingqu={500,1000,2000,3500,5500,10000};

	public static String[]tujianStr={"安琪拉","夏洛依","卡洛儿","达芙妮","艾琳娜","贝蒂","卡瑞娜","康妮","黛茜","雪莉","维姬"};
	/**
	 * Twelve pairs, each holding a title and then a description.
	 */
	public static String[][]chengjiuStr={{"第一滴血","第一次游戏失败。"},
			                             {"有钱银","购买装备店里的所有装备"},
			                             {"高帅富勋章","在商城里消费一次高级物品"},
			                             {"叫我超人","无伤通过第4关"},
			                             {"先驱者","打败维姬"},
			                             {"灭鼠大队","干掉999只老鼠"},
			                             {"我是收集狂","解锁所有图鉴"},
			                             {"七天","连续登陆游戏7天"},
			                             {"卑鄙的我","当达芙妮处于第1阶段时就将达芙妮击败"},
			                             {"百万富翁","金钱数达到100万"},
			                             {"传奇","分别用3个角色通关"},
			                             {"安全第一","累计使用10次保险"}};
	
	/**
	 * Ten rows with two layouts: rows 0 to 6 hold a name and two numbers stored as strings, while
	 * rows 7 to 9 hold a name and a line of text. Columns 1 and 2 therefore contain digits only in
	 * the first seven rows.
	 */
	public static String[][]equipStr={{"死亡步枪","100","80"},
			                          {"破甲炮","180","90"},
			                          {"猎魂枪","100","150"},
			                          {"魔丽丝炮","240","140"},
			                          {"加洛水晶炮","170","200"},
			                          {"命运之殇","300","180"},
			                          {"极空之影","230","280"},
			                          {"叽小蛋","俺是一只小黄鸡，啦啦啦啦啦啦啦。"},
			                          {"喵小黑","又见面了喵，我会是主人你的好帮手的^o^/"},
			                          {"兔小白","不不不不不要笑，要要要要啥自行车。"}};
	/**
	 * Nine names: the first seven match equipStr rows 0 to 6, and the last two match rmbShopText
	 * rows 7 and 8.
	 */
	public static String[]wuqijieshao={"死亡步枪","破甲炮","猎魂枪","魔丽丝炮","加洛水晶炮","命运之殇","极空之影","堕落天使","永恒之眼"};
	                        
	/**
	 * Five names: the first three match equipStr rows 7 to 9, and the last two match rmbShopText
	 * rows 4 and 5.
	 */
	public static String[]chongwujieshao={"叽小蛋","喵小黑","兔小白","猥琐汪","大胃猪"};
	
	/**
	 * Nine entries, one for each row of rmbShopText.
	 */
	public static final long[]RMBgold={5000,2,2,2,2,4,2,4,4};
	/**
	 * Rows 7 and 8 switch to the name-plus-two-numbers layout used by equipStr rows 0 to 6.
	 */
	public static String[][]rmbShopText={{"补充保险","一次性将保险补满"},
			{"增加生命上限","获得 5条生命并且提升生命上限到 5"},
			{"增加保险上限","将可以使用的保险数上限提高到 5 次"},
			{"招财猫","自动收集屏幕中的金币"},
			{"猥琐汪","就让我猥琐汪来保护主人你吧，汪汪！！"},
			{"大胃猪","不要在调侃我的名字了，我叫大卫·朱！"},
			{"游戏币","钱是万能的,2元即可获得80000游戏币"},
			{"堕落天使","480","600"},
			{"永恒之眼","630","450"}
	};
	
	/**
	 * Six points in two rows of three: x steps through -140, 0 and 140, and y is 87 for the first
	 * three and -67 for the last three.
	 */
	public static float [][]kuangXY={{-140,87},{0,87},{140,87},
		
	                                    {-140,-67},{0,-67},{140,-67}};
		
	/**
	 * The same two-by-three grid as kuangXY but shifted, with x at -105, 37 and 174 and y at 46
	 * and -109.
	 */
	public static float[][]lingquXY={{-105,46},{37,46},{174,46},
		
	                                    {-105,-109},{37,-109},{174,-109}};
	

	
	/**
	 * Eight dialogue groups of uneven length, from three to seven lines, so iterate each group's
	 * own length.
	 */
	public static String[][]BOSSduihua={{"我的化妆包在哪里，我的化妆包呢？",
			                              "怎么突然到了这么奇怪的地方？喂！有人吗啊啊啊啊？",
			                              "好刺眼啊卟叽，这里是哪里啊卟叽？",
			                              "防御系统开启，嘀嘀嘀！消灭所有入侵者！消灭所有入侵者！",
			                              "你是谁？你刚才说什么？",
			                              "消灭所有入侵者！消灭所有入侵者！"
		                               },
			
			                              {"麻烦先让我说话好么...",
			                              "啊巴啊巴......",
			                              "是个哑巴......"
			                             },
		
			                           {"小妹妹，能告诉姐姐这里是什么地方吗？",
			                           "小女孩？500年前有个小女孩也问过我同样的问题，呵呵。",
			                           "·····那她后来呢？",
			                           "她永远的留在了这里。",
			                           "......"
		                            },
		                          
		                          {"你也肯定不会回答我的问题对吧...",
		                                 "你问。",
		                                 "啊！你真好！请问这是什么地方？",
		                                 "这里叫“幻都”",
		                                 "那怎么才能走出这个地方回到我的世界呢？",
		                                 "这个我也不知道，女王大人告诉我们只要“留下”100个女孩，我们就能获得自由，所以...",
		                                 "..."
		                          },

		                          {"刚才那个女孩提到“女王大人”，看来只好找到这个女王大人再想办法了。",
		                                 "在那荒芜美丽啦啦啦啦，有一群啦啦啦，他们活泼又聪明，他们调皮又灵敏···好像听到有人提到“女王大人”，是你么。",
		                                 "你认识女王大人？能带我去找她么？",
		                                 "好啊啦啦啦，让我带你的尸体去吧啦啦啦。"
		                          },

		                          {"阿姨您好，请问您知道怎么找到女王大人吗？",
		                                 "阿姨？你竟然叫我阿姨？我这年轻美丽的容貌500年都没变过？你竟然叫我阿姨？",
		                                 "...",
		                                 "给我永远的留在这吧！"
		                          },

		                          {"哇！好可爱的小姑娘！你能告诉我怎么找到女王么？",
		                                 "你是说我妈妈阿鲁？",
		                                 "你是女王的女儿？",
		                                 "妈妈说过，要阻止所有人进入她的神殿阿鲁。",
		                                 "我实在不想和女孩打...",
		                                 "看我的萌攻击阿鲁。"
		                          },

		                          {"我...",
		                                 "不用说了，我知道你想问什么，不过真的很惊人啊小姑娘，你是第一个能到这里的人。让我先介绍一下这个世界吧，这个地方叫做“幻都”，是一个由高阶法师们创造的异世界，出去的办法只有一个，就是把这个世界的其他人都杀掉，然后打开结界的封印，我不能失去我的雪莉，所以我决定永远的留下来，呵呵，你明白了么。",
		                                 "我...难道..."
		                          }};
	
	
	
	
	// 读取 assets 中 txt/stageN.txt，每行以逗号分隔，每行最多 11 列
	public static float[][] getStageInfo(int stage) {
		// The stage number is spliced into the path as is, so stage 3 opens txt/stage3.txt.
		String str="txt/stage"+stage+".txt";
		String sb = new String();
		ArrayList<String> list = new ArrayList<String>() ;
		try {
			// If Main.app is null or the asset is missing, the exception is caught below, nothing
			// is added to the list, and the method returns null.
			InputStreamReader ir = new InputStreamReader(Main.app.getResources().getAssets().open(str)); 
			BufferedReader input = new BufferedReader(ir);
			while ((sb=input.readLine()) != null) {
				list.add(sb);
			}
			input.close();
		} catch (FileNotFoundException e) {
			// A missing file is only logged, and any other read failure is ignored. In either case
			// the lines already read are kept, so a partly read file still yields rows.
			Log.d("TestFile", "The File doesn't not exist.");
		} catch (Exception e) {
		}

		// An empty list covers a missing, unreadable or empty file, so callers must handle null.
		if (list.size() == 0) {
			return null;
		}
		// Width is fixed at 11 regardless of content, so short lines leave trailing zeros; for
		// example "1,2.5,3" becomes 1, 2.5, 3 followed by eight zeros. A line with more than 11
		// fields throws ArrayIndexOutOfBoundsException.
		float[][] ret = new float[list.size()][11];
		for (int row = 0; row < list.size(); row++) {
			if(list.get(row)!=null){
				String []temp =list.get(row).split(",");
				for (int i = 0; i < temp.length; i++) {
					// Parsing happens outside the try, so a blank line or a non-numeric field
					// throws NumberFormatException to the caller; surrounding spaces are trimmed,
					// so " 4 " parses as 4.
					ret[row][i] = Float.parseFloat(temp[i]);
				}
			}
		}
		return ret;
	}

    /**
     * Ten tutorial lines: entries 0 to 6 explain the rules, and entries 7 to 9 refer to on-screen
     * actions.
     */
    public static String[]help = { 
    		            "亲爱的玩家，欢迎进入教程，接下来由我来指导您如何进行游戏喵。",
    		            "1.神宠：首先来介绍一下我们吧，我们是神宠五人组！您可以在 -装备店- 和 -商城- 里找到我们，我们会和您并肩战斗喵！",
    		            "2.钱币：敌人会掉落 -三种- 价值的钱币，金色的价值5000，银色的价值500，铜币的价值10，购买强力武器并装备 招财猫 能帮您收集更多的钱币喵^0^！",
    		            "3.武器：游戏中的武器有两种属性,分别是 -物理攻击力- 和 -爆衣攻击力- ,物理攻击力高的武器能够对Boss -本体- 造成更多伤害,爆衣攻击力高的武器能够对Boss身上的 -衣服- 造成更多的伤害喵^_^/",
    		            "4.Boss的三种状态：持续攻击Boss会使Boss身上的 -衣服爆掉- ，这么做好像有点小邪恶哦，不过要注意，没了衣服的Boss可是很可怕的喵>.<",
    		            "5.擦弹幕：游戏中最重要的技巧就是-擦弹幕-，当主角靠近敌人子弹时会触发擦弹幕效果：游戏速度减慢！合理利用这一特性可以让您做出各种华丽的躲闪！",
    		            "好了，要讲的就这么多，接下来让我们在实战中熟悉操作吧*^﹏^*",
    		            " -划动屏幕- 控制主角移动喵^0^.",
    		            "在合理的时机使用保险会有很好的效果喵！点击屏幕左下角的按钮使用保险。",
    		            "好啦，教学到这就结束了，更多的内容请在游戏中进行体验吧喵！",
    		            };

    /**
     * Five short gameplay hints.
     */
    public static String[]tips = {
    		            "商城里可以获得稀有道具，去看看吧。",
    		            "如果当前任务很困难，尝试购买强力武器吧！",
    		            "战斗中不要吝啬保险，关键时刻助你化险为夷！",
    		            "优先杀死会攻击的怪物才是明智之举。",
    		            "商城里可以花游戏币补充保险，记得去补充哦！"
    		            };

	 
}
