/*
 * Holds fixed tables of drawable resource ids for frames and background pictures, plus the names
 * of the eight background categories. Each category name has a picture array in the same order,
 * from Beach to House, so a position in the name list lines up with one of the eight arrays below.
 * The arrays are public, static and not final, so any code can read or replace their contents.
 */
package welsanor.photobackground.cutout.utils;

import welsanor.photobackground.cutout.R;

public class BgResource {

    /**
     * The frame list holds 28 ids and is separate from the category lists.
     */
    public static int[] frameList ={
            R.drawable.fm1,R.drawable.fm2,R.drawable.fm3,R.drawable.fm4,R.drawable.fm5,
            R.drawable.fm6,R.drawable.fm7,R.drawable.fm8,R.drawable.fm9,R.drawable.fm10,
            R.drawable.fm11,R.drawable.fm12, R.drawable.fm13,R.drawable.fm14, R.drawable.fm15,
            R.drawable.fm16,R.drawable.fm17,R.drawable.fm18,R.drawable.fm19,R.drawable.fm20,
            R.drawable.fm21,R.drawable.fm22, R.drawable.fm24, R.drawable.fm25, R.drawable.fm26,
            R.drawable.fm27,R.drawable.fm28,R.drawable.fm29
    };

    /**
     * Index 4, Garden, matches bgGardenList, the fifth picture array below.
     */
    public static String[] bgCategoriesList = {
            "Beach","Bridge","Vehical","Flower","Garden","Desert","Animal","House"
    };
    
    /**
     * The picture arrays differ in length, from 5 garden pictures to 16 vehicle ones, so any index
     * into one must be bounded by that array's own length.
     */
    public static int[] bgBeachList = {
            R.drawable.bc_bg1,R.drawable.bc_bg2,R.drawable.bc_bg3,R.drawable.bc_bg4,R.drawable.bc_bg5,
            R.drawable.bc_bg6,R.drawable.bc_bg7,R.drawable.bc_bg8,R.drawable.bc_bg9,R.drawable.bc_bg10
    };

    public static int[] bgBridgeList = {
            R.drawable.br_bg1,R.drawable.br_bg2,R.drawable.br_bg3,R.drawable.br_bg4,R.drawable.br_bg5,
            R.drawable.br_bg6,R.drawable.br_bg7,R.drawable.br_bg8,R.drawable.br_bg9,R.drawable.br_bg10,
            R.drawable.br_bg11
    };

    public static int[] bgVehicalList = {
            R.drawable.by_bg1,R.drawable.by_bg2,R.drawable.by_bg3,R.drawable.by_bg4,R.drawable.by_bg5,
            R.drawable.by_bg6,R.drawable.by_bg7,R.drawable.by_bg8,R.drawable.by_bg9,R.drawable.by_bg10,
            R.drawable.by_bg11,R.drawable.by_bg12,R.drawable.by_bg13,R.drawable.by_bg14,R.drawable.by_bg15,
            R.drawable.by_bg16
    };

    public static int[] bgFlowerList = {
            R.drawable.fl_bg1,R.drawable.fl_bg2,R.drawable.fl_bg3,R.drawable.fl_bg4,R.drawable.fl_bg5,
            R.drawable.fl_bg6,R.drawable.fl_bg7,R.drawable.fl_bg8
    };

    public static int[] bgGardenList = {
            R.drawable.gd_bg1,R.drawable.gd_bg2,R.drawable.gd_bg3,R.drawable.gd_bg4,R.drawable.gd_bg5
    };

    public static int[] bgDesertList = {
            R.drawable.de_bg1,R.drawable.de_bg2,R.drawable.de_bg3,R.drawable.de_bg4,R.drawable.de_bg5,
            R.drawable.de_bg6,R.drawable.de_bg7,R.drawable.de_bg8,R.drawable.de_bg9
    };

    public static int[] bgAnimalList = {
            R.drawable.an_bg1,R.drawable.an_bg2,R.drawable.an_bg3,R.drawable.an_bg4,R.drawable.an_bg5,
            R.drawable.an_bg6,R.drawable.an_bg7,R.drawable.an_bg8,R.drawable.an_bg9,R.drawable.an_bg10,
            R.drawable.an_bg11, R.drawable.an_bg12
    };

    public static int[] bgHouseList = {
            R.drawable.ho_bg1,R.drawable.ho_bg2,R.drawable.ho_bg3,R.drawable.ho_bg4,R.drawable.ho_bg5,
            R.drawable.ho_bg6,R.drawable.ho_bg7
    };

}
