/*
 * Turns an integer enemy kind into a configured Gun. Each kind calls Gun.make with a fixed pair of
 * leading arguments plus the caller's bullet value, and some kinds then adjust the result through
 * setters. The shared random source Const.rdm is the only outside state it reads, and only kinds
 * 36 and 37 use it. Callers must handle the null returned for kind -1.
 */
package com.renmelor.mengniang.weapon;

import com.renmelor.mengniang.Const;

public class normalEnemyWeapon {

    /**
     * Static factory that keeps no state of its own, so every call builds its Gun afresh; only
     * kinds 36 and 37 can give different results for the same input.
     */
    public static Gun make(int man, int bullet) {
        Gun g;
        switch (man) {
            // Kind -1 yields null instead of a Gun, so callers must check the result before using
            // it.
            case -1:
                g = null;
                break;
            // Kinds 0 to 7 alternate their first argument by parity: even kinds pass 0 and odd
            // kinds pass 9, so man=5 gives Gun.make(9, 0, bullet).
            case 0:
                g = Gun.make(0, 0, bullet);
                break;
            case 1:
                g = Gun.make(9, 0, bullet);
                break;
            case 2:
                g = Gun.make(0, 0, bullet);
                break;
            case 3:
                g = Gun.make(9, 0, bullet);
                break;
            case 4:
                g = Gun.make(0, 0, bullet);
                break;
            case 5:
                g = Gun.make(9, 0, bullet);
                break;
            case 6:
                g = Gun.make(0, 0, bullet);
                break;
            case 7:
                g = Gun.make(9, 0, bullet);
                break;
            // Kinds 8 to 11 are identical, all passing 1 as the second argument with no further
            // setup.
            case 8:
                g = Gun.make(0, 1, bullet);
                break;
            case 9:
                g = Gun.make(0, 1, bullet);
                break;
            case 10:
                g = Gun.make(0, 1, bullet);
                break;
            case 11:
                g = Gun.make(0, 1, bullet);
                break;
            // Kind 12 matches kinds 13 to 17 in count 3 and spacing 15f, differing only in passing
            // 0 rather than 1 as the first argument.
            case 12:
                g = Gun.make(0, 0, bullet);
                g.setMaxBullet(3);
                g.setBulletToBulletDegree(15f);
                break;
            case 13:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(3);
                g.setBulletToBulletDegree(15f);
                break;
            case 14:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(3);
                g.setBulletToBulletDegree(15f);
                break;
            case 15:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(3);
                g.setBulletToBulletDegree(15f);
                break;
            case 16:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(3);
                g.setBulletToBulletDegree(15f);
                break;
            case 17:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(3);
                g.setBulletToBulletDegree(15f);
                break;
            // Kinds 18 to 22 raise the count to 5 with the same 15f spacing; kinds 23 and 24 raise
            // it to 7.
            case 18:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(5);
                g.setBulletToBulletDegree(15f);
                break;
            case 19:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(5);
                g.setBulletToBulletDegree(15f);
                break;
            case 20:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(5);
                g.setBulletToBulletDegree(15f);
                break;
            case 21:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(5);
                g.setBulletToBulletDegree(15f);
                break;
            case 22:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(5);
                g.setBulletToBulletDegree(15f);
                break;
            case 23:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(7);
                g.setBulletToBulletDegree(15f);
                break;
            case 24:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(7);
                g.setBulletToBulletDegree(15f);
                break;
            // Kinds 25 to 29 set a count of 8 but never call setBulletToBulletDegree, so spacing
            // stays at whatever Gun.make gives; kinds 28 and 29 differ by passing 1 and 2.
            case 25:
                g = Gun.make(5, 0, bullet);
                g.setMaxBullet(8);
                break;
            case 26:
                g = Gun.make(5, 0, bullet);
                g.setMaxBullet(8);
                break;
            case 27:
                g = Gun.make(5, 0, bullet);
                g.setMaxBullet(8);
                break;
            case 28:
                g = Gun.make(1, 2, bullet);
                g.setMaxBullet(8);
                break;
            case 29:
                g = Gun.make(1, 2, bullet);
                g.setMaxBullet(8);
                break;
            // Kinds 30 to 33 keep the count of 8 but widen the spacing to 45f, three times the 15f
            // used by kinds 12 to 24.
            case 30:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(8);
                g.setBulletToBulletDegree(45f);
                break;
            case 31:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(8);
                g.setBulletToBulletDegree(45f);
                break;
            case 32:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(8);
                g.setBulletToBulletDegree(45f);
                break;
            case 33:
                g = Gun.make(1, 0, bullet);
                g.setMaxBullet(8);
                g.setBulletToBulletDegree(45f);
                break;
            // Kinds 34 and 35 share Gun.make(2, 0, bullet) and differ only in count, 3 versus 4.
            case 34:
                g = Gun.make(2, 0, bullet);
                g.setMaxBullet(3);
                break;
            case 35:
                g = Gun.make(2, 0, bullet);
                g.setMaxBullet(4);
                break;
            // Half the time, by nextBoolean, the degree is set to nextInt(120) - 60, which ranges
            // from -60 to 59; a draw of 0 gives -60 and 119 gives 59. Otherwise the degree stays
            // as Gun.make left it.
            case 36:
                g = Gun.make(0, 0, bullet);
                if (Const.rdm.nextBoolean()) g.setDegree(Const.rdm.nextInt(120) - 60);
                break;
            case 37:
                g = Gun.make(0, 0, bullet);
                if (Const.rdm.nextBoolean()) g.setDegree(Const.rdm.nextInt(120) - 60);
                break;
            // Any unlisted kind, including values below -1 or above 37, ignores the bullet
            // argument and passes 0, so it never yields null.
            default:
                g = Gun.make(0, 0, 0);
        }
        return g;
    }
}
