/*
 * Runs one playable stage of the shooter. createScene builds the map layer, the player, an
 * explosion ring, the UI layer and a sliding overlay. It then starts either the tutorial (stage
 * level 0) or the entry state. setState drives a small state machine (enter, normal, dead,
 * complete, revive prompt). tick is the per-frame driver: it advances dialogs, the stage script,
 * UI, map and player, then prunes and ticks the bullet and enemy lists held in Data. The static
 * scene and player fields let other classes reach the running instance. The tutorial (stageHELP)
 * and boss talk (stageBoss) are step counters advanced from tick and from touches.
 */
package com.renmelor.mengniang;

import android.view.MotionEvent;

import com.renmelor.mengniang.base.Audio;
import com.renmelor.mengniang.base.BaseButton;
import com.renmelor.mengniang.base.BaseLayer;
import com.renmelor.mengniang.base.BaseNumber;
import com.renmelor.mengniang.base.BaseScene;
import com.renmelor.mengniang.base.BaseSprite;
import com.renmelor.mengniang.effect.BigbombEffect;
import com.renmelor.mengniang.effect.addLifeEffect;
import com.renmelor.mengniang.effect.bombEffect;
import com.renmelor.mengniang.element.AccountLayer;
import com.renmelor.mengniang.element.Bosslife0Bar;
import com.renmelor.mengniang.element.Bosslife1Bar;
import com.renmelor.mengniang.element.BosslifeBar;
import com.renmelor.mengniang.element.DeFenBar;
import com.renmelor.mengniang.element.DialogInGameBOSS;
import com.renmelor.mengniang.element.DialogInGameHelp;
import com.renmelor.mengniang.element.Help;
import com.renmelor.mengniang.element.LifeAvatarNode;
import com.renmelor.mengniang.element.OptionsNode;
import com.renmelor.mengniang.element.StarBomNode;
import com.renmelor.mengniang.element.SuperWeapon;
import com.renmelor.mengniang.element.isPlayerin;
import com.renmelor.mengniang.element.playerLifeBar;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.renmelor.mengniang.map.Map;
import com.renmelor.mengniang.player.Player;
import com.renmelor.mengniang.stage.stage;
import com.renmelor.mengniang.stage.stage0;
import com.renmelor.mengniang.stage.stage1;
import com.renmelor.mengniang.stage.stage2;
import com.renmelor.mengniang.stage.stage3;
import com.renmelor.mengniang.stage.stage4;
import com.renmelor.mengniang.stage.stage5;
import com.renmelor.mengniang.stage.stage6;
import com.renmelor.mengniang.stage.stage7;
import com.renmelor.mengniang.stage.stage8;
import com.renmelor.mengniang.stage.stage9;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 游戏场景类
 */
public class SceneGame extends BaseScene implements Action.Callback {

    public static final int s_ENTER = 0;//进入游戏
    public static final int s_NORMAL = 1;//普通游戏状态
    public static final int s_DEAD = 2;//已经挂了
    public static final int s_COMPLETE = 3;//游戏完成
    public static final int s_FUHUO = 4;//询问是否复活
    /**
     * Current state, shared by every instance because it is static. It starts at -1, which matches
     * no s_ constant, so the first setState call always gets past its equality check.
     */
    public static int STATE = -1;
    /**
     * Set in createScene before anything reads it. Code here and elsewhere reaches the running
     * scene through it, e.g. scene.effectLayer a few lines later.
     */
    public static SceneGame scene;//游戏场景变量
    public static Player player;
    /**
     * While true, tick skips its whole body, so nothing moves or gets pruned until resumeGame
     * clears it.
     */
    boolean isPause = false;//游戏是否暂停（不能响应点击事件）
    public DialogInGameHelp dialog;
    public Help h;
    public boolean isCOMPLETE;
    public boolean isdead;
    public UiLayer uiLayer;
    public stage s;
    public Node pauselayer;
    public String str;
    public BaseLayer toplayer;
    public DialogInGameBOSS bossdialog;
    public BaseSprite speedhei, guangquan;
    /**
     * isadd1 stops sethand1 from adding a second hand sprite. isreplaceScene is set by the
     * return-to-menu button and read once by the next tick. isbom keeps tick calling
     * addRowbombEffect every half second.
     */
    public boolean isadd1, isreplaceScene, isbom;
    public isPlayerin isp;
    BaseSprite[] xing;
    public boolean isTickFactorStart;
    public AccountLayer account;
    /**
     * Lives and insurance counts for the current rom, copied at scene start and reset to the
     * maximums when fuhuo revives the player.
     */
    public int templift, tempsw;
    /**
     * Absolute position of the node the last row bomb followed. Both are still 0 when createScene
     * first places the ring sprite.
     */
    float x, y;
    /**
     * Player position saved each frame while tutorial step 0 waits for its dialog. Once the player
     * is more than 40 units from it, the step advances.
     */
    float playX, playY;
    String stageType;
    public MapLayer mapLayer;
    /**
     * Tutorial state: helpStep picks the case in stageHELP. NextStep, NextStep0 and WaitNextStep
     * are per-step flags that nextHelpStep clears together.
     */
    int helpStep = 0;
    boolean NextStep;
    boolean NextStep0;
    boolean WaitNextStep;
    /**
     * Seconds since the complete or dead state began, added to by tick. It decides when the
     * account screen appears.
     */
    float isCOMPLETE_time;
    /**
     * num counts blasts fired in the current row bomb; maxnum is how many that bomb fires before
     * addRowbombEffect resets.
     */
    int num, maxnum;
    /**
     * Time since the last row bomb blast; tick fires the next one once it reaches 0.5 s.
     */
    float bomtime;
    /**
     * Makes sure tick enters the revive prompt only once; fuhuo clears it.
     */
    boolean isFUHUO;
    /**
     * Node whose absolute position each repeated row bomb blast is centred on.
     */
    Node p;
    BaseSprite guodubai;
    Node oneRow_stat;
    WYRect clip;
    WYPoint playxy;
    float chuguaitime, chuguaitimemax;
    int chuguainum = 0;
    boolean ishelpEnemy = false;

    @Override
    protected void createScene() {
        Data.SceneNow = 4;
        scene = this;
        // Resets the shared Data state before the rom values below are read, so templift and
        // tempsw come from the fresh game.
        Data.newGame();
        templift = Data.rom_lift[Data.Roms];
        tempsw = Data.rom_insurancenum[Data.Roms];
        // The map is added first so later children draw over it.
        mapLayer = new MapLayer();
        addChild(mapLayer);

        speedhei = new BaseSprite("image/game/plane/effect/needhelphei.png");
        // Scale 11 stretches the small dark image over the whole screen. It stays hidden until
        // SceneSpeed(true) shows it.
        speedhei.setScale(11);
        speedhei.setPosition(Data.width / 2f, Data.height / 2f);
        speedhei.setVisible(false);
        mapLayer.addChild(speedhei);

        player = Player.make();
        // The player starts off screen to the left at x = -300.
        player.setPosition(-300, 240f);
        addChild(player);

        bringToFront(player);

        guangquan = new BaseSprite(
                "image/game/plane/effect/guangquan.png");
        // The first position is replaced at once by (1200, 1200), which parks the ring off screen.
        // With alpha 0 it stays invisible until addRowbombEffect moves and animates it.
        guangquan.setPosition(x, y);
        guangquan.setAlpha(0);
        guangquan.setPosition(1200, 1200);
        scene.effectLayer.addChild(guangquan);
        uiLayer = new UiLayer();
        // Z order 999 keeps the HUD above the map, the player and the effects.
        addChild(uiLayer, 999);
        // Level 0 is the tutorial. The weapon is fixed, all firing is off, the pause and super
        // weapon buttons are hidden, and a Help node is added at z 999; this path does not call
        // setState here. Any other level goes through s_ENTER.
        if (Data.rom_stagelevel[Data.Roms] == 0) {
            player.setWeapon(7, false);
            player.setMainWeaponAttack(false);
            System.out.println("SceneGame加载完成3-2");
            player.setPet(4, false);
            if (player.mengmengpet != null) {
                for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                    player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
                }
            }
            uiLayer.superweaponButton.setVisible(false);
            uiLayer.superweaponButtonquan.setVisible(false);
            uiLayer.pauseButton.setVisible(false);
            h = new Help();
            scene.addChild(h, 999);
        } else {
            setState(s_ENTER);
        }
        // The slide overlay is built for every stage, hidden until oneRow_statNode is called.
        addoneRow_statNode();
        Audio.preloadEffect_mp3("button");
        // Picks one of two background tracks at random ("bg_game0" or "bg_game1") and loops it.
        str = "bg_game" + (Const.rdm.nextBoolean() ? 0 : 1);
        Audio.playBackgroundMusic(str, false, -1);
    }

    public void setState(int state) {
        // Asking for the state already held does nothing. This also keeps the stage object from
        // being rebuilt by a repeated s_NORMAL.
        if (state == STATE) return;
        STATE = state;
        switch (state) {
            // Entry: the player and pets stop firing and the HUD is hidden while an isPlayerin
            // node is added.
            case s_ENTER:
                player.setMainWeaponAttack(false);
                if (player.mengmengpet != null) {
                    for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                        player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
                    }
                }
                uiLayer.setVisible(false);
                isp = new isPlayerin(true);
                addChild(isp);
                break;
            case s_NORMAL:
                // Levels 1 to 9 each build their stage object, start it and add it. A nonzero
                // level outside 1..9 matches no case and leaves s as it was.
                if (Data.rom_stagelevel[Data.Roms] != 0) {
                    switch (Data.rom_stagelevel[Data.Roms]) {
                        case 1:
                            s = new stage1();
                            s.start();
                            this.addChild(s);
                            break;
                        case 2:
                            s = new stage2();
                            s.start();
                            this.addChild(s);
                            break;
                        case 3:
                            s = new stage3();
                            s.start();
                            this.addChild(s);
                            break;
                        case 4:
                            s = new stage4();
                            s.start();
                            this.addChild(s);
                            break;
                        case 5:
                            s = new stage5();
                            s.start();
                            this.addChild(s);
                            break;
                        case 6:
                            s = new stage6();
                            s.start();
                            this.addChild(s);
                            break;
                        case 7:
                            s = new stage7();
                            s.start();
                            this.addChild(s);
                            break;
                        case 8:
                            s = new stage8();
                            s.start();
                            this.addChild(s);
                            break;
                        case 9:
                            s = new stage9();
                            s.start();
                            this.addChild(s);
                            break;
                    }

                } else {
                    // Tutorial path: lives and insurance are forced to 2 and 3 for this rom.
                    // stage0 is added but not started; stageHELP step 0 calls s.start() once the
                    // player has moved.
                    Data.rom_insurancenum[Data.Roms] = 3;
                    Data.rom_lift[Data.Roms] = 2;
                    s = new stage0();
                    this.addChild(s);
                    player.setMainWeaponAttack(false);
                    if (player.mengmengpet != null) {
                        for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                            player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
                        }
                    }
                    SceneGame.scene.helpInit();
                }
                break;
            case s_COMPLETE:
                // Completion disables the pause and super weapon buttons and freezes the stage
                // timers. tick's s_COMPLETE branch then counts isCOMPLETE_time up to the account
                // screen.
                uiLayer.pauseButton.setEnabled(false);
                uiLayer.superweaponButton.setEnabled(false);
                if (scene.s != null) {
                    scene.s.pauseAllTimers(true);
                }
                isdead = false;
                isCOMPLETE = true;
                break;
            case s_DEAD:
                // Six explosions are scattered around playxy, the position askFuhuo saved, so
                // askFuhuo must have run first. nextInt() % 100 keeps the sign in Java, so each
                // offset runs from -99 to 99.
                for (int i = 0; i < 6; i++) {
                    bombEffect be = new bombEffect();
                    be.setPosition(scene.playxy.x + Const.rdm.nextInt() % 100, scene.playxy.y + Const.rdm.nextInt() % 100);
                    addChild(be);
                }
                scene.shake(1, 5);
                Vibrate(1000);
                uiLayer.pauseButton.setEnabled(false);
                uiLayer.superweaponButton.setEnabled(false);
                Data.coverchengjiuUnlock(0);
                // Pausing the stage script stops further spawns. isdead makes Account show the
                // loss screen.
                s.isPause = true;
                isdead = true;
                isCOMPLETE = true;
                break;
            case s_FUHUO:
                // The revive prompt; tick sets isFUHUO right after, so this runs once per death.
                askFuhuo();
                break;
        }
    }

    public void Account(boolean isdead) {
        // Puts the scene back to normal speed in case SceneSpeed had slowed it to 0.5. Firing is
        // then turned off before the result layer opens.
        setSpeed(0, 1.0f);
        player.setMainWeaponAttack(false);
        if (player.mengmengpet != null) {
            for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
            }
        }
        // The result layer is a child of uiLayer, so it draws above the game at the HUD's z order.
        // tick forwards frames to it through the account field.
        account = new AccountLayer(isdead);
        uiLayer.addChild(account);
    }

    @Override
    protected boolean onBackButton() {
        return true;
    }

    @Override
    protected void onMenuButton() {
        super.onMenuButton();
    }

    @Override
    public void tick(float dt) {
        if (!isPause) {
            // Set by the return-to-menu button. The next unpaused frame loads SceneLoading(6) if
            // the account layer reports tongguan, otherwise SceneLoading(3). The early return
            // skips the rest of that frame.
            if (isreplaceScene) {
                isreplaceScene = false;
                if (account != null && account.tongguan) {
                    scene.toScene(new SceneLoading(6));
                } else {
                    scene.toScene(new SceneLoading(3));
                }
                return;
            }
            super.tick(dt);
            // After completion enemies are wiped every frame. The tutorial waits 2 s before the
            // account screen, other stages 13 s. At 10 s a still-living first big enemy or boss is
            // killed. Example: stage 3 clears, the boss dies at 10 s, and Account runs on the
            // first frame past 13 s.
            if (STATE == s_COMPLETE) {
                SceneClearallBulletAndEnemy();
                if (isCOMPLETE) {
                    isCOMPLETE_time += dt;
                    float timeMAX;
                    if (Data.rom_stagelevel[Data.Roms] == 0) {
                        timeMAX = 2;
                    } else {
                        timeMAX = 13;
                    }
                    if (isCOMPLETE_time >= 10 && Data.enemys_BigandBOSS.size() != 0 && !Data.enemys_BigandBOSS.get(0).isdead) {
                        Data.enemys_BigandBOSS.get(0).dead();
                    }
                    if (isCOMPLETE_time > timeMAX) {
                        isCOMPLETE = false;
                        Account(isdead);
                    }
                }
            }
            // After death the account screen appears once 5 s have passed.
            if (STATE == s_DEAD) {
                SceneClearallBulletAndEnemy();
                if (isCOMPLETE) {
                    isCOMPLETE_time += dt;
                    if (isCOMPLETE_time > 5) {
                        isCOMPLETE = false;
                        Account(isdead);
                    }
                }
            }
            if (h != null) {
                h.tick(dt);
            }
            // The stage runs only after start(). In the tutorial that waits for the player to move
            // in step 0.
            if (s != null && s.isStart) {
                s.tick(dt);
            }
            if (Data.rom_stagelevel[Data.Roms] == 0) {
                if (dialog != null) {
                    dialog.tick(dt);
                }
                stageHELP(dt);
            }
            // Boss talk runs only while stageType is "boss", which bossInit sets.
            if (stageType != null && stageType != "" && stageType.equals("boss")) {
                if (bossdialog != null) {
                    bossdialog.tick(dt);
                }
                stageBoss(dt);
            }
            uiLayer.tick(dt);
            mapLayer.tick(dt);

            if (account != null) {
                account.tick(dt);
            }

            // With health gone and rom_lift below zero, the revive prompt opens once. The return
            // skips bullet and enemy updates for that frame. While health is at or below zero the
            // player is not ticked.
            if (Data.playerLife <= 0) {
                if (Data.rom_lift[Data.Roms] < 0 && !isFUHUO) {
                    setState(s_FUHUO);
                    isFUHUO = true;
                    return;
                }
            } else {
                player.tick(dt);
            }
            // Each list is pruned and then ticked, so removed items never get a tick. After a
            // removal, i-- revisits the same index, where the next element has shifted in. This
            // needs removeThis to drop the item from its Data list, or the loop would not end.
            int i = 0;
            for (i = 0; i < Data.playerBullet.size(); i++) {
                if (Data.playerBullet.get(i).needDelete()) {
                    Data.playerBullet.get(i).removeThis();
                    i--;
                }
            }
            for (i = 0; i < Data.playerBullet.size(); i++) {
                Data.playerBullet.get(i).tick(dt);
            }
            for (i = 0; i < Data.enemyBullet.size(); i++) {
                if (Data.enemyBullet.get(i).needDelete()) {
                    Data.enemyBullet.get(i).removeThis();
                    i--;
                }
            }
            for (i = 0; i < Data.enemyBullet.size(); i++) {
                Data.enemyBullet.get(i).tick(dt);
            }
            for (i = 0; i < Data.bulletGroup.size(); i++) {
                if (Data.bulletGroup.get(i).isOver()) {
                    Data.bulletGroup.get(i).removeThis();
                    i--;
                }
            }
            for (i = 0; i < Data.bulletGroup.size(); i++) {
                Data.bulletGroup.get(i).tick(dt);
            }
            for (i = 0; i < Data.playerLaser.size(); i++) {
                Data.playerLaser.get(i).tick(dt);
            }
            for (i = 0; i < Data.enemyLaser.size(); i++) {
                Data.enemyLaser.get(i).tick(dt);
            }
            for (i = 0; i < Data.enemys.size(); i++) {
                if (Data.enemys.get(i).isDead()) {
                    Data.enemys.get(i).removeThis();
                    i--;
                }
            }
            for (i = 0; i < Data.enemys.size(); i++) {
                Data.enemys.get(i).tick(dt);
            }
            for (i = 0; i < Data.enemyGroups.size(); i++) {
                if (Data.enemyGroups.get(i).isDead) {
                    Data.enemyGroups.get(i).removeThis();
                    i--;
                }
            }
            for (i = 0; i < Data.enemyGroups.size(); i++) {
                Data.enemyGroups.get(i).tick(dt);
            }
            for (i = 0; i < Data.enemys_BigandBOSS.size(); i++) {
                if (Data.enemys_BigandBOSS.get(i).isdead) {
                    Data.enemys_BigandBOSS.get(i).removeThis();
                    i--;
                }
            }
            for (i = 0; i < Data.enemys_BigandBOSS.size(); i++) {
                Data.enemys_BigandBOSS.get(i).tick(dt);
            }
            // While the super weapon is active: enemy bullets with logic kind below 3 are removed,
            // every enemy laser is cleared, each enemy not flagged isNew takes 15 damage per
            // frame, and each big enemy past its entry state takes 15 on its first part.
            if (Data.isSuperWeaponIng) {
                for (i = 0; i < Data.enemyBullet.size(); i++) {
                    if (Data.enemyBullet.get(i).bulletLogicKind < 3) {
                        Data.enemyBullet.get(i).removeThis();
                        i--;
                    }
                }
                i = 0;
                // The i-- / i++ pair leaves i at 0, so this always removes the head. It ends only
                // when removeThis shrinks enemyLaser.
                while (Data.enemyLaser.size() > 0) {
                    Data.enemyLaser.get(i).removeThis();
                    i--;
                    i++;
                }
                for (i = 0; i < Data.enemys.size(); i++) {
                    if (!Data.enemys.get(i).isNew) {
                        Data.enemys.get(i).hurt(15);
                    }
                }
                for (i = 0; i < Data.enemys_BigandBOSS.size(); i++) {
                    if (Data.enemys_BigandBOSS.get(i).state != BigEnemy.b_Enter) {
                        Data.enemys_BigandBOSS.get(i).parts.get(0).hurt(15, 15);
                    }
                }
            }
            // Repeats the row bomb every 0.5 s with the stored node and count. addRowbombEffect
            // either fires another blast or ends the sequence once num reaches maxnum.
            if (isbom) {
                bomtime += dt;
                if (bomtime >= 0.5f) {
                    addRowbombEffect(p, maxnum);
                    bomtime = 0;
                }
            }
            if (Data.laoshu == 999) {
                Data.coverchengjiuUnlock(5);
            }
            if (Data.baoxian >= 10) {
                Data.coverchengjiuUnlock(11);
            }
            // While islipao is on, every 2 s calls Data.addlipao three times and restarts the
            // timer.
            if (Data.islipao) {
                lipaotime += dt;
                if (lipaotime >= 2) {
                    for (i = 0; i < 3; i++) {
                        Data.addlipao();
                    }
                    lipaotime = 0;
                }
            }
        }
    }

    /**
     * true slows the scene to half speed, or keeps 1.0 when Const.isjiasu is set. It also shows
     * the dark overlay and swaps the player's ring sprites: xin, quan1 and quan2 on, quan off.
     * false calls speedBack and swaps them back.
     */
    public void SceneSpeed(boolean temp) {
        if (temp) {
            if (Const.isjiasu) {
                setSpeed(0, 1.0f);
            } else {
                setSpeed(0, 0.5f);
            }
            speedhei.setVisible(true);
            player.xin.setVisible(true);
            player.quan.setVisible(false);
            player.quan1.setVisible(true);
            player.quan2.setVisible(true);
        } else {
            speedBack();
            speedhei.setVisible(false);
            player.xin.setVisible(false);
            player.quan.setVisible(true);
            player.quan1.setVisible(false);
            player.quan2.setVisible(false);
        }
    }

    /**
     * true pauses effect timers and the actions of the player, every player and enemy bullet, and
     * the map. false resumes timers and actions on the same nodes. Bullets created while paused
     * are not in the pause loop.
     */
    public void Scenepause(boolean temp) {
        if (temp) {
            effectLayer.pauseAllTimers(true);
            player.pauseAllActions(true);
            int i;
            for (i = 0; i < Data.playerBullet.size(); i++) {
                Data.playerBullet.get(i).pauseAllActions(true);
            }
            for (i = 0; i < Data.enemyBullet.size(); i++) {
                Data.enemyBullet.get(i).pauseAllActions(true);
            }
            scene.mapLayer.map.pauseAllActions(true);
        } else {
            effectLayer.resumeAllTimers();
            player.resumeAllTimers();
            player.resumeAllActions(true);
            int i;
            for (i = 0; i < Data.playerBullet.size(); i++) {
                Data.playerBullet.get(i).resumeAllTimers();
                Data.playerBullet.get(i).resumeAllActions(true);
            }
            for (i = 0; i < Data.enemyBullet.size(); i++) {
                Data.enemyBullet.get(i).resumeAllTimers();
                Data.enemyBullet.get(i).resumeAllActions(true);
            }
            scene.mapLayer.map.resumeAllTimers();
            scene.mapLayer.map.resumeAllActions(true);
        }

    }

    public void pauseGame() {
        // The guard stops a second pause from running. pauselayer is created by
        // UiLayer.createLayer, so the UI must exist before this is called.
        if (!isPause) {
            //暂停游戏，所有事件不响应
            player.setEnabled(false);
            isPause = true;
            // Pauses engine UI updates through Director. With isPause set, tick stops advancing
            // the game as well.
            Director.getInstance().pauseUI();
            pauselayer.setVisible(true);
            uiLayer.pauseButton.setEnabled(false);
            uiLayer.superweaponButton.setEnabled(false);

        }
    }

    public void resumeGame() {
        //继续游戏，暂停界面隐藏，事件继续响应
        isPause = false;
        player.setEnabled(true);
        Director.getInstance().resumeUI();
        pauselayer.setVisible(false);
        uiLayer.pauseButton.setEnabled(true);
        uiLayer.superweaponButton.setEnabled(true);
    }

    public void askFuhuo() {
        SceneSpeed(false);
        s.isPause = true;
        // Saves where the player died before moving them off screen to (-300, 240). s_DEAD uses it
        // for the explosions, and declining revival puts the player back there.
        playxy = WYPoint.make(player.getPositionX(), player.getPositionY());
        player.setPosition(-300f, 240f);
        player.setEnabled(false);
        player.setMainWeaponAttack(false);
        if (player.mengmengpet != null) {
            for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
            }
        }
        uiLayer.superweaponButton.setEnabled(false);
        uiLayer.pauseButton.setEnabled(false);
        uiLayer.fuhuoLayer.setVisible(true);
    }

    public void fuhuo() {
        // Runs the revive: it unpauses the stage and clears enemy bullets, except kinds 3, 4 and
        // 5, plus all enemy lasers. It then adds 50000 gold to this rom.
        s.isPause = false;
        player.setEnabled(true);
        player.setVisible(true);
        removeAllEnemyBullet();
        Data.gold[Data.Roms] += 50000;
        // A pet is refilled only when equipment slot 1 is not -1. That branch expects
        // player.mengmengpet to exist.
        if (Data.playerEquip[Data.Roms][1] != -1) {
            player.mengmengpet.STATEMAX();
        }
        // The maximums depend on isRMBBuy flags: lives 5 when flag 1 is set, else 2; insurance 5
        // when flag 2 is set, else 3. Both counters are then filled to those maximums.
        if (Data.isRMBBuy[Data.Roms][1]) {
            Data.rom_liftMAX[Data.Roms] = 5;
        } else {
            Data.rom_liftMAX[Data.Roms] = 2;
        }
        if (Data.isRMBBuy[Data.Roms][2]) {
            Data.rom_insurancenumMAX[Data.Roms] = 5;
        } else {
            Data.rom_insurancenumMAX[Data.Roms] = 3;
        }
        Data.rom_lift[Data.Roms] = Data.rom_liftMAX[Data.Roms];//生命变量
        Data.rom_insurancenum[Data.Roms] = Data.rom_insurancenumMAX[Data.Roms];//保险变量
        addLifeEffect ae = new addLifeEffect();
        player.addChild(ae, 2);
        scene.uiLayer.lifeBar.maxLife();
        Data.playerLife = Data.playerLifeMax;
        scene.uiLayer.lifeBar.upDataLife();
        // STATE is assigned directly instead of through setState. setState(s_NORMAL) would build
        // and add a new stage object on top of the one already running.
        STATE = s_NORMAL;
        isFUHUO = false;
        player.setEnabled(true);
        uiLayer.fuhuoLayer.setVisible(false);
        uiLayer.superweaponButton.setEnabled(true);
        uiLayer.pauseButton.setEnabled(true);
        // Persists the new gold and counters, then player.in() brings the player back. templift
        // and tempsw match the new maximums.
        Data.save();
        player.in();//重新进入
        templift = Data.rom_liftMAX[Data.Roms];
        tempsw = Data.rom_insurancenumMAX[Data.Roms];
    }

    /**
     * Called once from outside to start a row bomb, then again by tick every 0.5 s. Each call
     * below the count fires one blast at p's current absolute position: a shake, the ring growing
     * from scale 1 to 8 while fading from 255 to 0 over 0.5 s, and two BigbombEffects at double
     * scale. Example with maxnum 3: blasts at 0, 0.5 and 1.0 s take num to 3, and the 1.5 s call
     * resets.
     */
    public void addRowbombEffect(Node p, int maxnum) {
        if (num < maxnum) {
            this.p = p;
            x = p.getAbsolutePosition().x;
            y = p.getAbsolutePosition().y;
            this.maxnum = maxnum;
            num++;
            isbom = true;
            scene.shake(1, 5);
            guangquan.setPosition(x, y);
            IntervalAction scaleAction = (IntervalAction) ScaleTo.make(0.5f, 1, 8).autoRelease();
            guangquan.runAction(scaleAction);
            IntervalAction fadeAction = (IntervalAction) FadeTo.make(0.5f, 255, 0).autoRelease();
            guangquan.runAction(fadeAction);
            for (int i = 0; i < 2; i++) {
                BigbombEffect be = new BigbombEffect();
                // rdmy copies rdmx, so the random shift of up to ±150 is always along the
                // diagonal. With one blast the pair sits at fixed offsets: (x - 75, y) and (x +
                // 75, y - 50).
                float rdmx = Const.rdm.nextInt(300) - 150;
                float rdmy = rdmx;
                if (maxnum == 1) {
                    be.setPosition(x - 75 + i * 150, y - i * 50);
                } else {
                    be.setPosition(x - 75 + i * 150 + rdmx, y - i * 50 + rdmy);
                }
                be.setScale(2);
                scene.effectLayer.addChild(be);
            }
        } else {
            // Ends the sequence. It resets the counter, stops tick's repeats and parks the ring
            // off screen again.
            num = 0;
            isbom = false;
            guangquan.setAlpha(0);
            guangquan.setPosition(1200, 1200);
        }
    }

    /**
     * Builds the slide overlay at z 9999999, above everything else, and keeps it hidden. It holds
     * one guodubai sprite and 20 spinning stars. The first 7 stars sit within x -50..49, the rest
     * within -150..149, with y from 0 to 479.
     */
    public void addoneRow_statNode() {
        oneRow_stat = new Node(){};
        oneRow_stat.autoRelease(true);
        addChild(oneRow_stat, 9999999);
        oneRow_stat.setVisible(false);
        xing = new BaseSprite[20];
        guodubai = new BaseSprite("image/menu/guodu.png");
        guodubai.setPosition(0, Data.height / 2f);
        oneRow_stat.addChild(guodubai);
        for (int i = 0; i < 20; i++) {
            xing[i] = new BaseSprite("image/menu/shanxing.png");
            xing[i].setAnchor(0.5f, 0.5f);
            // nextInt(1) can only return 0, so every star gets scale 1.
            xing[i].setScale(Const.rdm.nextInt(1) + 1);
            if (i < 7) {
                xing[i].setPosition(Const.rdm.nextInt(100) - 50, Const.rdm.nextInt(480));
            } else {
                xing[i].setPosition(Const.rdm.nextInt(300) - 150, Const.rdm.nextInt(480));
            }
            oneRow_stat.addChild(xing[i]);
            // Each star turns -360 degrees every 0.5 s, forever.
            IntervalAction r0 = (IntervalAction) RotateBy.make(0.5f, -360).autoRelease();
            Action repeat0 = (Action) RepeatForever.make(r0).autoRelease();
            xing[i].runAction(repeat0);
        }
    }

    /**
     * Slides the overlay over one second: true moves it from x 0 to 800, false from 800 back to 0.
     * Every layer, toplayer included, is disabled during the slide, so toplayer must already exist
     * (the options button creates it). This scene is the action's callback, so onUpdate clips
     * toplayer to the overlay's x each frame and onStop restores input.
     */
    public void oneRow_statNode(boolean state) {
        isin = state;
        oneRow_stat.setVisible(true);
        toplayer.setEnabled(false);
        mapLayer.setEnabled(false);
        uiLayer.setEnabled(false);
        pauselayer.setEnabled(false);
        bulletLayer.setEnabled(false);
        effectLayer.setEnabled(false);
        planeLayer.setEnabled(false);
        if (isin) {
            oneRow_stat.setPosition(0, 0);
            IntervalAction move = (IntervalAction) MoveTo.make(1f, 0f, 0f, 800f, 0f).autoRelease();
            oneRow_stat.runAction(move);
            move.setCallback(this);
        } else {
            oneRow_stat.setPosition(800f, 0);
            IntervalAction move = (IntervalAction) MoveTo.make(1f, 800f, 0f, 0f, 0f).autoRelease();
            oneRow_stat.runAction(move);
            move.setCallback(this);
        }
    }

    @Override
    public void onStart(int i) {

    }

    @Override
    public void onStop(int i) {
        // After sliding in, only toplayer takes input. After sliding out, toplayer is removed and
        // every game layer is enabled again. The overlay is hidden either way.
        if (isin) {
            mapLayer.setEnabled(false);
            uiLayer.setEnabled(false);
            pauselayer.setEnabled(false);
            bulletLayer.setEnabled(false);
            effectLayer.setEnabled(false);
            planeLayer.setEnabled(false);
            toplayer.setEnabled(true);
        } else {
            removeChild(toplayer, true);
            mapLayer.setEnabled(true);
            uiLayer.setEnabled(true);
            pauselayer.setEnabled(true);
            bulletLayer.setEnabled(true);
            effectLayer.setEnabled(true);
            planeLayer.setEnabled(true);
        }
        oneRow_stat.setVisible(false);
    }

    @Override
    public void onUpdate(int i, float v) {
        // Clips toplayer to the strip left of the overlay. Example: halfway through a slide the
        // overlay is at x = 400, the clip is (0, 0, 400, 480), and the left half of toplayer
        // shows.
        clip = WYRect.make(0, 0, oneRow_stat.getPositionX(), 480f);
        toplayer.setClipRect(clip);
    }

    //点击屏幕事件
    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // A touch finishes or stops the current tutorial or boss dialog. If that dialog was
        // waiting for input, it also moves to the next step. s must be non-null whenever stageType
        // is set, and nothing happens while the stage is paused.
        if (event != null) {
            if (stageType != null && !s.isPause) {
                if (stageType.equals("help")) {
                    if (dialog != null) {
                        dialog.stop();
                        if (WaitNextStep) {
                            NextStep = true;// 点击屏幕，进入下一步
                        }
                    }
                } else if (stageType.equals("boss")) {
                    if (bossdialog != null) {
                        bossdialog.stop();
                        if (bossWaitNextStep) {
                            bossNextStep = true;// 点击屏幕，进入下一步
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Holds the scrolling Map for the current stage level; SceneGame.tick drives it through tick.
     */
    public class MapLayer extends BaseLayer {

        public Map map;

        @Override
        protected void createLayer() {
            map = Map.make(Data.rom_stagelevel[Data.Roms]);
            addChild(map);
        }

        public void tick(float t) {
            map.tick(t);
        }

    }

    /**
     * The HUD: score, life bar, avatar, pause and super weapon buttons, the boss life bars, the
     * pause menu and the revive prompt. Every button sends its tag to onButtonDown and onButtonUp;
     * only onButtonUp acts. Tags: 0 pause, 1 resume, 2 options, 3 return to menu, 5 super weapon,
     * 10 and 11 revive yes and no.
     */
    public class UiLayer extends BaseLayer {
        public Node Bosslife;
        public BaseButton pauseButton,
                superweaponButton;
        public Bosslife0Bar bl0;
        public Bosslife1Bar bl1;
        public BosslifeBar bl;
        public LifeAvatarNode lan;
        public BaseSprite superweaponButtonquan;
        /**
         * isBosslife makes tick update the three boss bars. isdown blocks further super weapon use
         * once set.
         */
        public boolean isBosslife, isdown;
        public playerLifeBar lifeBar;
        public DeFenBar fenshu;
        public SuperWeapon sw;
        public Node fuhuoLayer;
        public BaseNumber swnum;
        public BaseButton shi, fou, resumeGameButton, optionButton, ResignButton;

        @Override
        protected void createLayer() {
            BaseSprite defen = BaseSprite.make(
                    "image/game/ui/defen.png");
            defen.setPosition(235f + defen.getWidth() / 2f,
                    460f);
            addChild(defen);
            fenshu = new DeFenBar(Data.rom_defenMax[Data.Roms]);
            fenshu.setPosition(290, 460f);
            addChild(fenshu);
            lifeBar = new playerLifeBar();
            lifeBar.setPosition(5 + lifeBar.getWidth() / 2f,
                    460f);
            addChild(lifeBar);
            lan = new LifeAvatarNode();
            lan.setAnchorX(0);
            lan.setPosition(30, 420f);
            addChild(lan);

            pauseButton = BaseButton
                    .make("image/game/ui/zanting0.png",
                            "image/game/ui/zanting1.png",
                            null,
                            null,
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(0)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(0)}));
            pauseButton.setPosition(Data.width - 30f, Data.height - 30f);
            addChild(pauseButton);

            superweaponButton = BaseButton
                    .make("image/game/ui/baoxian.png",
                            "image/game/ui/baoxian.png",
                            "image/game/ui/baoxian.png",
                            "image/game/ui/baoxian.png",
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(5)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(5)}));
            superweaponButton.setPosition(40, 40);
            addChild(superweaponButton);

            superweaponButtonquan = new BaseSprite(
                    "image/game/ui/baoxianquan.png");
            superweaponButtonquan.setPosition(40, 40);
            addChild(superweaponButtonquan);
            // The insurance count is drawn at the centre of the super weapon button. With none
            // left the button starts disabled.
            swnum = new BaseNumber(Data.rom_insurancenum[Data.Roms], 3);
            swnum.setPosition(superweaponButton.getWidth() / 2f,
                    superweaponButton.getHeight() / 2f);
            superweaponButton.addChild(swnum);
            if (Data.rom_insurancenum[Data.Roms] == 0) {
                superweaponButton.setEnabled(false);
            }
            // The boss life group is built only for non-tutorial stages, hidden, and its bars are
            // ticked only while isBosslife is set. In the tutorial bl0, bl1 and bl stay null.
            if (Data.rom_stagelevel[Data.Roms] != 0) {
                Bosslife = new Node(){};
                Bosslife.setVisible(false);
                addChild(Bosslife);
                BaseSprite boss_lifebg0 = new BaseSprite(
                        "image/game/ui/boss_lifebg0.png");
                boss_lifebg0.setPosition(640, 60);
                Bosslife.addChild(boss_lifebg0);
                BaseSprite boss_lifebg1 = new BaseSprite(
                        "image/game/ui/boss_lifebg1.png");
                boss_lifebg1.setPosition(640, 20);
                Bosslife.addChild(boss_lifebg1);
                bl0 = new Bosslife0Bar();
                bl0.setPosition(720, 21);
                Bosslife.addChild(bl0);
                bl1 = new Bosslife1Bar();
                bl1.setPosition(605, 21);
                Bosslife.addChild(bl1);
                bl = new BosslifeBar();
                bl.setPosition(655, 62);
                Bosslife.addChild(bl);
                BaseSprite chaifenbar = new BaseSprite(
                        "image/game/ui/boss_chaifenbar.png");
                chaifenbar.setPosition(668, 20);
                Bosslife.addChild(chaifenbar);
            }
            // This writes SceneGame's pauselayer field, which pauseGame and resumeGame show and
            // hide. At z 99999 it sits above the rest of the HUD.
            pauselayer = new Node(){};
            pauselayer.autoRelease(true);
            addChild(pauselayer, 99999);
            BaseSprite hei = new BaseSprite(
                    "image/game/plane/effect/needhelphei.png");
            hei.setScale(11);
            hei.setPosition(Data.width / 2f, Data.height / 2f);
            pauselayer.addChild(hei);
            resumeGameButton = BaseButton
                    .make("image/game/ui/zanting_bg.png",
                            "image/game/ui/zanting_bg.png",
                            null,
                            null,
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(1)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(1)}));
            resumeGameButton.setPosition(Data.width / 2f, Data.height / 2f + 80);
            resumeGameButton.setWords(new BaseSprite(
                    "image/game/ui/jixuyouxi.png"));
            pauselayer.addChild(resumeGameButton);

            optionButton = BaseButton
                    .make("image/game/ui/zanting_bg.png",
                            "image/game/ui/zanting_bg.png",
                            null,
                            null,
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(2)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(2)}));
            optionButton.setPosition(Data.width / 2f, Data.height / 2f);
            optionButton.setWords(new BaseSprite("image/game/ui/shezhi.png"));
            pauselayer.addChild(optionButton);

            ResignButton = BaseButton
                    .make("image/game/ui/zanting_bg.png",
                            "image/game/ui/zanting_bg.png",
                            null,
                            null,
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(3)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(3)}));
            ResignButton.setPosition(Data.width / 2f, Data.height / 2f - 80);
            ResignButton.setWords(new BaseSprite(
                    "image/game/ui/fanhuicaidan.png"));
            pauselayer.addChild(ResignButton);
            pauselayer.setVisible(false);

            // Revive prompt shown by askFuhuo: a darkened screen, a background and the yes (tag
            // 10) and no (tag 11) buttons.
            fuhuoLayer = new Node(){};
            fuhuoLayer.autoRelease(true);
            BaseSprite speedhei = new BaseSprite(
                    "image/game/plane/effect/needhelphei.png");
            speedhei.setScale(11);
            speedhei.setPosition(Data.width / 2f, Data.height / 2f);
            fuhuoLayer.addChild(speedhei);
            BaseSprite speedhei1 = new BaseSprite(
                    "image/game/plane/effect/needhelphei.png");
            speedhei1.setScale(11);
            speedhei1.setPosition(Data.width / 2f, Data.height / 2f);
            fuhuoLayer.addChild(speedhei1);
            BaseSprite bg = new BaseSprite("image/menu/fuhuo/fuhuo_bg.png");
            bg.setPosition(Data.width / 2f, Data.height / 2f);
            fuhuoLayer.addChild(bg);
            shi = BaseButton
                    .make("image/roms/shi0.png",
                            "image/roms/shi1.png",
                            "image/roms/shi2.png",
                            "image/roms/shi0.png",
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(10)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(10)}));
            fou = BaseButton
                    .make("image/roms/fou0.png",
                            "image/roms/fou1.png",
                            "image/roms/fou0.png",
                            "image/roms/fou0.png",
                            new TargetSelector(this, "onButtonDown(int)",
                                    new Object[]{Integer.valueOf(11)}),
                            new TargetSelector(this, "onButtonUp(int)",
                                    new Object[]{Integer.valueOf(11)}));
            shi.setPosition(Data.width / 2f - 100, Data.height / 2f - 150);
            fou.setPosition(Data.width / 2f + 100, Data.height / 2f - 150);
            fuhuoLayer.addChild(shi);
            fuhuoLayer.addChild(fou);
            fuhuoLayer.setVisible(false);
            addChild(fuhuoLayer, 999);
        }

        /**
         * Called from SceneGame.tick every frame. The boss bars update only while isBosslife is
         * set, and sw only once a super weapon exists.
         */
        public void tick(float dt) {
            lifeBar.tick(dt);
            if (isBosslife) {
                if (bl0 != null) {
                    bl0.tick(dt);
                }
                if (bl1 != null) {
                    bl1.tick(dt);
                }
                if (bl != null) {
                    bl.tick(dt);
                }
            }
            if (sw != null) {
                sw.tick(dt);
            }
            lan.tick(dt);
            fenshu.tick(dt);
            // The number sprite is rebuilt whenever the insurance count changes, and the button is
            // enabled only while the count is above zero. Example: using one of 3 leaves 2, so a
            // new "2" is built and the button is enabled again the next frame.
            if (swnum.number != Data.rom_insurancenum[Data.Roms]) {
                superweaponButton.removeChild(swnum, true);
                swnum = null;
                swnum = new BaseNumber(Data.rom_insurancenum[Data.Roms], 3);
                swnum.setPosition(superweaponButton.getWidth() / 2f,
                        superweaponButton.getHeight() / 2f);
                superweaponButton.addChild(swnum);
                if (Data.rom_insurancenum[Data.Roms] == 0) {
                    superweaponButton.setEnabled(false);
                } else {
                    superweaponButton.setEnabled(true);
                }
            }
        }

        public void onButtonDown(int tag) {
            switch (tag) {
                default:
                    break;
            }
        }

        public void onButtonUp(int tag) {
            // Plays the click sound for every tag, including tags with no case.
            Audio.playEffect_mp3("button");
            switch (tag) {
                case 0:
                    SceneGame.scene.pauseGame();
                    break;
                case 10:
                    // Yes on the revive prompt goes to mmPay.pay(9).
                    mmPay.pay(9);
                    break;
                case 1:
                    // A star burst at the resume button, then the game resumes.
                    StarBomNode pon1 = new StarBomNode(10, 50, 50, 10);
                    pon1.setPosition(resumeGameButton.getPositionX(),
                            resumeGameButton.getPositionY());
                    addChild(pon1, 99999999);
                    SceneGame.scene.resumeGame();
                    break;
                case 11:
                    // No on the revive prompt: the player returns to the saved death position and
                    // s_deae is called on it.
                    player.setEnabled(true);
                    scene.uiLayer.fuhuoLayer.setVisible(false);
                    player.setPosition(scene.playxy.x, scene.playxy.y);
                    player.s_deae();
                    break;
                case 3:
                    // Resumes first because tick does nothing while isPause is set. The flag is
                    // then handled on the next tick, which loads the menu.
                    SceneGame.scene.resumeGame();
                    SceneGame.scene.isreplaceScene = true;
                    break;
                case 2:
                    // The pause menu buttons are disabled while the options node is open. That
                    // node becomes toplayer, which oneRow_statNode and its callbacks clip and
                    // later remove.
                    resumeGameButton.setEnabled(false);
                    ResignButton.setEnabled(false);
                    optionButton.setEnabled(false);
                    toplayer = new OptionsNode();
                    scene.addChild(toplayer, 999999);
                    break;
                case 5:
                    // Needs at least one insurance and no earlier activation. Example: with 2
                    // left, a tap adds the burst, sets isdown, leaves 1, creates the SuperWeapon
                    // at z 99 and counts it in Data.baoxian. The clamp keeps the count from going
                    // below zero.
                    if (Data.rom_insurancenum[Data.Roms] > 0 && !isdown) {
                        StarBomNode pon5 = new StarBomNode(10, 50, 50, 10);
                        pon5.setPosition(superweaponButton.getPositionX(),
                                superweaponButton.getPositionY());
                        UiLayer.this.addChild(pon5);
                        isdown = true;
                        Data.rom_insurancenum[Data.Roms]--;
                        superweaponButton.setEnabled(false);
                        sw = new SuperWeapon();
                        UiLayer.this.addChild(sw, 99);
                        Data.baoxian++;
                        if (Data.rom_insurancenum[Data.Roms] <= 0) {
                            Data.rom_insurancenum[Data.Roms] = 0;
                        }
                    }
                    break;
            }
        }

    }

    /*********
     * 关卡
     *********/
    float lipaotime;
    /**
     * Guards sethand against adding a second hand sprite.
     */
    boolean isadd;
    /**
     * Direction of the current overlay slide: true slides in and gives input to toplayer, false
     * slides out and removes it.
     */
    boolean isin;
    BaseSprite hand;
    BaseSprite hand1;
    BaseSprite speedhei1;

    /**
     * Removes every regular enemy and enemy group by repeatedly taking the head of each list. It
     * then calls speedBack so a slowdown does not carry into the result screen. Bullets and big
     * enemies are left as they are.
     */
    public void SceneClearallBulletAndEnemy() {
        int i = 0;
        while (Data.enemys.size() > 0) {
            Data.enemys.get(i).removeThis();
            i--;
            i++;
        }
        i = 0;
        while (Data.enemyGroups.size() > 0) {
            Data.enemyGroups.get(i).removeThis();
            i--;
            i++;
        }
        scene.speedBack();
    }

    /**
     * Static, so it can be called without the instance. It calls dead() on every enemy and player
     * bullet and laser.
     */
    public static void removeAllBullet() {
        int i = 0;
        for (i = 0; i < Data.enemyBullet.size(); i++) {
            Data.enemyBullet.get(i).dead();
        }
        for (i = 0; i < Data.enemyLaser.size(); i++) {
            Data.enemyLaser.get(i).dead();
        }
        for (i = 0; i < Data.playerBullet.size(); i++) {
            Data.playerBullet.get(i).dead();
        }
        for (i = 0; i < Data.playerLaser.size(); i++) {
            Data.playerLaser.get(i).dead();
        }
    }

    /**
     * Enemy bullets of logic kinds 3, 4 and 5 are left alone; all others, and every enemy laser,
     * get dead(). fuhuo calls this to clear the field for the revived player.
     */
    public static void removeAllEnemyBullet() {
        int i = 0;
        for (i = 0; i < Data.enemyBullet.size(); i++) {
            if (Data.enemyBullet.get(i).bulletLogicKind != 3 &&
                    Data.enemyBullet.get(i).bulletLogicKind != 4 &&
                    Data.enemyBullet.get(i).bulletLogicKind != 5) {
                Data.enemyBullet.get(i).dead();
            }
        }
        for (i = 0; i < Data.enemyLaser.size(); i++) {
            Data.enemyLaser.get(i).dead();
        }
    }

    /**
     * Tutorial start, called from setState(s_NORMAL) at level 0. stageType becomes "help" so tick
     * runs stageHELP and touches drive the dialog. The buttons are hidden and the first line,
     * Const.help[7], is shown at z 998.
     */
    public void helpInit() {
        stageType = "help";
        uiLayer.superweaponButton.setVisible(false);
        uiLayer.pauseButton.setVisible(false);
        dialog = new DialogInGameHelp(
                "image/cover/help/miaoxiaohei",
                false);
        dialog.setText(Const.help[7], "image/cover/help/miaoxiaohei");
        scene.addChild(dialog, 998);
    }

    /**
     * Moves the tutorial to the next step and clears the three flags, so the next step's one-shot
     * checks start fresh.
     */
    private void nextHelpStep() {
        helpStep++;
        NextStep = false;
        NextStep0 = false;
        WaitNextStep = false;
    }

    /**
     * Advances the tutorial one frame. Whenever the current dialog has finished, WaitNextStep and
     * NextStep are both set.
     */
    public void stageHELP(float dt) {
        if (dialog != null) {
            if (dialog.dialogOver()) {
                WaitNextStep = true;
                if (WaitNextStep) {
                    NextStep = true;
                }
            }
        }
        switch (helpStep) {
            case 0:
                // Step 0: once the dialog ends, the swipe hand appears. The saved position stops
                // updating, and moving more than 40 units from it turns on firing, starts the
                // stage, removes the hand and slides the dialog out.
                if (NextStep) {
                    sethand(true);
                    if (!WYPoint.near(
                            WYPoint.make(player.getPositionX(),
                                    player.getPositionY()),
                            WYPoint.make(playX, playY), 40)) {
                        nextHelpStep();//玩家移动后进入下一步
                        player.setMainWeaponAttack(true);
                        if (player.mengmengpet != null) {
                            for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                                player.mengmengpet.pets.get(i).setPetWeaponAttack(true);
                            }
                        }
                        sethand(false);
                        s.start();
                        dialog.moveOut();
                    }
                } else {
                    playX = player.getPositionX();
                    playY = player.getPositionY();
                }
                break;
            case 1:
                // Step 1: the first frame only marks it waiting. At stage time 26 s, firing stops,
                // Const.help[8] is shown, and the super weapon button appears with a pulsing ring,
                // dark overlay and pointing hand. The stage pauses until the player uses it.
                if (!WaitNextStep) {
                    WaitNextStep = true;
                } else {
                    if (s.timer >= 26 && !NextStep0)//秒小黑说话，停止射击
                    {
                        NextStep0 = true;
                        player.setMainWeaponAttack(false);
                        if (player.mengmengpet != null) {
                            for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                                player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
                            }
                        }
                        dialog = new DialogInGameHelp(
                                "image/cover/help/miaoxiaohei",
                                false);
                        dialog.setText(Const.help[8], "image/cover/help/miaoxiaohei");
                        scene.addChild(dialog, 1000);
                        uiLayer.superweaponButton.setVisible(true);
                        uiLayer.superweaponButtonquan.setVisible(true);
                        setsuperweaponButton(true);
                        s.isPause = true;
                        sethand1(true);
                        nextHelpStep();
                    }
                }
                break;
            case 2:
                // Step 2: each frame the dialog text is held at (80, 82). It ends once uiLayer.sw
                // exists, i.e. after the super weapon button (tag 5) was pressed. Then the hints
                // are removed, the stage resumes and firing returns.
                if (dialog.label != null) {
                    dialog.label.setPosition(80, 82);
                }
                if (uiLayer.sw != null) {
                    sethand1(false);
                    nextHelpStep();
                    dialog.moveOut();
                    setsuperweaponButton(false);
                    s.isPause = false;
                    player.setMainWeaponAttack(true);
                    if (player.mengmengpet != null) {
                        for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                            player.mengmengpet.pets.get(i).setPetWeaponAttack(true);
                        }
                    }
                }
                break;
            case 3:
                // Step 3: at 33 s Const.help[9] is shown once. At 40 s that dialog slides out and
                // the step advances.
                if (s.timer >= 33) {
                    if (!NextStep0) {
                        NextStep0 = true;
                        dialog = new DialogInGameHelp(
                                "image/cover/help/miaoxiaohei",
                                false);
                        dialog.setText(Const.help[9],
                                "image/cover/help/miaoxiaohei");
                        scene.addChild(dialog, 1000);
                    } else if (s.timer >= 40) {
                        nextHelpStep();
                        dialog.moveOut();
                    }
                }
                break;
            case 4:
                // Step 4: at 43 s the tutorial completes through setState(s_COMPLETE). Clearing
                // stageType stops tick from calling stageHELP again.
                if (s.timer >= 43 && !NextStep0) {
                    NextStep0 = true;
                    setState(s_COMPLETE);
                    stageType = null;
                    nextHelpStep();
                }
                break;
            default:
                break;
        }
    }

    public void sethand(boolean state) {
        // Adds one looping hand that dips 10 px in 0.2 s, sweeps from x 300 to 500 in 1 s and
        // rests 0.5 s, showing the player to drag. false stops and removes it so a later true can
        // add a fresh one.
        if (state) {
            if (!isadd) {
                isadd = true;
                hand = new BaseSprite(
                        "image/cover/help/hand.png");
                hand.setPosition(300, 250);
                this.addChild(hand);
                IntervalAction m0 = (IntervalAction) MoveTo.make(0.2f, 300, 250,
                        300, 240).autoRelease();
                IntervalAction m1 = (IntervalAction) MoveTo.make(1f, 300, 240,
                        500, 240).autoRelease();
                IntervalAction m2 = (IntervalAction) DelayTime.make(0.5f)
                        .autoRelease();
                Sequence seq = (Sequence) Sequence.make(m0, m1, m2).autoRelease();
                Action repeat0 = (Action) RepeatForever.make(seq).autoRelease();
                hand.runAction(repeat0);
            }
        } else {
            if (hand != null) {
                hand.stopAllActions();
                this.removeChild(hand, true);
                isadd = false;
            }
        }
    }

    /**
     * Adds a half-size hand at (65, 0) near the super weapon button at (40, 40). Two forever
     * actions run together: a 10 px bob with a 0.2 s rest, and a fade from 255 to 200 with a 0.3 s
     * rest. false stops both and removes the sprite.
     */
    public void sethand1(boolean state) {
        if (state) {
            if (!isadd1) {
                isadd1 = true;
                hand1 = new BaseSprite(
                        "image/cover/help/hand.png");
                hand1.setPosition(65, 0);
                hand1.setScale(0.5f);
                this.addChild(hand1, 999999999);
                IntervalAction m0 = (IntervalAction) MoveTo.make(0.5f, 65, 0,
                        65, 10).autoRelease();
                IntervalAction m1 = (IntervalAction) DelayTime.make(0.2f)
                        .autoRelease();
                Sequence seq = (Sequence) Sequence.make(m0, m1).autoRelease();
                Action repeat0 = (Action) RepeatForever.make(seq).autoRelease();
                hand1.runAction(repeat0);

                IntervalAction m2 = (IntervalAction) FadeTo.make(0.5f, 255,
                        200).autoRelease();
                IntervalAction m3 = (IntervalAction) DelayTime.make(0.3f)
                        .autoRelease();
                Sequence seq2 = (Sequence) Sequence.make(m2, m3).autoRelease();
                Action repeat2 = (Action) RepeatForever.make(seq2).autoRelease();
                hand1.runAction(repeat2);
            }
        } else {
            if (hand1 != null) {
                hand1.stopAllActions();
                this.removeChild(hand1, true);
                isadd1 = false;
            }
        }
    }

    /**
     * true darkens the screen at z 998, below the tutorial dialog at 1000. The button ring then
     * repeats scale 1 to 1.3 and fade 255 to 50 every 0.3 s. false stops those actions, restores
     * full alpha and scale 1, and removes the overlay. The local s here hides the stage field.
     */
    public void setsuperweaponButton(boolean state) {
        if (state) {
            speedhei1 = new BaseSprite(
                    "image/game/plane/effect/needhelphei.png");
            speedhei1.setScale(11);
            speedhei1.setPosition(Data.width / 2f, Data.height / 2f);
            addChild(speedhei1, 998);
            IntervalAction s = (IntervalAction) ScaleTo.make(0.3f, 1, 1.3f).autoRelease();
            RepeatForever repeat = (RepeatForever) RepeatForever.make(s).autoRelease();
            scene.uiLayer.superweaponButtonquan.runAction(repeat);
            IntervalAction a = (IntervalAction) FadeTo.make(0.3f, 255, 50).autoRelease();
            RepeatForever repeat1 = (RepeatForever) RepeatForever.make(a).autoRelease();
            scene.uiLayer.superweaponButtonquan.runAction(repeat1);
        } else {
            scene.uiLayer.superweaponButtonquan.stopAllActions(true);
            scene.uiLayer.superweaponButtonquan.setAlpha(255);
            scene.uiLayer.superweaponButtonquan.setScale(1.0f);
            if (speedhei1 != null) {
                this.removeChild(speedhei1, true);
            }
        }
    }

    /*************
     * Boss
     ************/
    boolean bossNextStep, bossWaitNextStep;
    int bossStep = 1;
    /**
     * Flipped before each new line and passed to setText, so consecutive lines alternate this
     * flag.
     */
    boolean speakerToggle;

    /**
     * Starts the boss talk: stageType becomes "boss" so tick runs stageBoss, the super weapon
     * button is hidden and all firing stops. The portraits use the player's equipment id and level
     * + 2. BOSSduihua is indexed by level - 1, so the level must be at least 1.
     */
    public void bossInit() {
        stageType = "boss";
        scene.uiLayer.superweaponButton.setVisible(false);
        scene.uiLayer.superweaponButtonquan.setVisible(false);
        player.setMainWeaponAttack(false);
        if (player.mengmengpet != null) {
            for (int i = 0; i < player.mengmengpet.pets.size(); i++) {
                player.mengmengpet.pets.get(i).setPetWeaponAttack(false);
            }
        }
        bossdialog = new DialogInGameBOSS(
                "image/game/ui/touxiang"
                        + Data.playerEquip[Data.Roms][0],
                "image/game/ui/touxiang"
                        + (Data.rom_stagelevel[Data.Roms] + 2));
        scene.addChild(bossdialog, 1000);
        // On level 1 the opening line is picked by the player's equipment id, and bossStep jumps
        // to 3, so the talk continues at index 3. Other levels open with index 0.
        if (Data.rom_stagelevel[Data.Roms] == 1) {
            bossdialog
                    .setText(
                            Const.BOSSduihua[Data.rom_stagelevel[Data.Roms] - 1][Data.playerEquip[Data.Roms][0]],
                            speakerToggle);
        } else {
            bossdialog.setText(
                    Const.BOSSduihua[Data.rom_stagelevel[Data.Roms] - 1][0],
                    speakerToggle);
        }
        if (Data.rom_stagelevel[Data.Roms] == 1) {
            bossStep = 3;
        }
    }

    /**
     * Advances the boss talk and clears both flags, so the next line waits for its own dialog end
     * and tap.
     */
    private void bossnextHelpStep() {
        bossStep++;
        bossNextStep = false;
        bossWaitNextStep = false;
    }

    public void stageBoss(float dt) {
        if (bossdialog != null) {
            // Nothing is processed while the dialog slides out. Once a line has finished,
            // bossWaitNextStep is set, and a tap then sets bossNextStep.
            if (!bossdialog.action.equals("moveOut")) {
                if (bossdialog.dialogOver()) {
                    bossWaitNextStep = true;
                }
                if (bossNextStep) {
                    // When bossStep equals the number of lines for this level, the dialog is
                    // forced over and slid out. Otherwise the speaker flag flips and line bossStep
                    // is shown. Example with 4 lines: bossInit shows 0, taps show 1, 2 and 3, and
                    // the next tap, with bossStep at 4, ends the talk.
                    if (bossStep == Const.BOSSduihua[Data.rom_stagelevel[Data.Roms] - 1].length) {
                        bossdialog.isover = true;
                        bossdialog.action = "";
                        bossdialog.stopAllActions();
                        bossdialog.moveOut();
                        bossnextHelpStep();
                    } else {
                        bossdialog.headAndnamemoveOut();
                        if (!speakerToggle) {
                            speakerToggle = true;
                        } else {
                            speakerToggle = false;
                        }
                        bossdialog
                                .setText(
                                        Const.BOSSduihua[Data.rom_stagelevel[Data.Roms] - 1][bossStep],
                                        speakerToggle);
                        bossnextHelpStep();
                    }
                }
            }
        }
    }

}
