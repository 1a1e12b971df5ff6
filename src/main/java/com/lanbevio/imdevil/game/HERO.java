/*
 * Holds the player character's extra entity data: movement, jump and hide flags, experience, mana,
 * weapon, skills, quick slots, weapon levels, cooldowns, buffs and a floating HP/MP display.
 * MakeBinData packs the scalar fields and arrays, apart from the pet reference and skill data
 * table, into a 600-byte save buffer. It does this by threading an offset through the HUFileF
 * writers and the nested objects' own MakeBinData. ReadFromData walks the same layout with
 * HURES_ResRead and the nested ReadFromData methods. The two methods must keep field order and
 * widths in step, because nothing in the buffer marks where a field starts.
 */
package com.lanbevio.imdevil.game;

class HERO extends ENTITY_EXTRA_DATA {
    ENTITY nPetMemID;
    byte nMoveCount;
    byte nJumpDir;
    byte nCurrentSkill;
    byte nSkill;
    byte nSkillPoint[];
    byte nSkillLevel[];
    byte nBillEffect;
    short nDir;
    short nCurrentExp;
    short MaxMp;
    short CurrentMp;
    byte nDelay;
    short nTemp;
    byte nResertPer;
    short nNoDemege;
    boolean isSecondJump;
    boolean isHide;
    boolean isShort_jump;
    byte nQuickSlot[][];

    HERO_WEAPON_LEVEL stLevel[];
    HERO_SKILL_DATA[] nSkillDataID;
    short nSkillCoolTime[];
    BUFF stSkillBuff[];

    byte stHpMp_nIndex;
    short stHpMp_nNum;
    byte stHpMp_nFrame;
    boolean stHpMp_isLive;

    WOOKSPR_CURRENT stBuffSpr = new WOOKSPR_CURRENT();
    WOOKSPR_CURRENT stWeaponChangeSpr = new WOOKSPR_CURRENT();


    short nWeapon;
    public HERO() {
        super();
        // These sizes are the counts the save and load loops assume: 3 skill points, 30 skill
        // levels, cooldowns and buffs, a 3 by 3 quick slot grid and 3 weapon levels; changing one
        // means changing both methods.
        nSkillPoint = new byte[3];
        nSkillLevel = new byte[30];
        nSkillCoolTime = new short[30];
        stSkillBuff = new BUFF[30];

        int i;
        for (i = 0; i < stSkillBuff.length; i++){
            stSkillBuff[i] = new BUFF();
        }

        nQuickSlot=new byte[3][];
        for(i=0;i<3;i++){
            nQuickSlot[i]=new byte[3];
        }

        stLevel = new HERO_WEAPON_LEVEL [3];
        for (i = 0; i < stLevel.length; i++){
            stLevel[i] = new HERO_WEAPON_LEVEL();
        }
    }

    // 세이브용 바이너리 데이터 생성
    byte[] MakeBinData(){
        int nOffset = 0;

        // 600 bytes is a fixed ceiling; ReadFromData shows 29 bytes ahead of the nested sprites,
        // and the array tail needs 102 bytes plus the nested records, all of which must fit in
        // what remains.
        byte[] byData = new byte[600];
        byte nFlag;

        // Each writer returns the next offset, which is fed into the following call; if the
        // reassignment were dropped, the next field would overwrite this one.
        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nCurrentExp);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, MaxMp);
        // Booleans are stored as one byte, 1 for true and 0 for false.
        if(isSecondJump){
            nFlag = 1;
        }else{
            nFlag = 0;
        }
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nFlag);
        if(isHide){
            nFlag = 1;
        }else{
            nFlag = 0;
        }
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nFlag);

        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nResertPer);
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nMoveCount);

        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nCurrentSkill);
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nDelay);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nDir);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nWeapon);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, CurrentMp);
        if(isShort_jump){
            nFlag = 1;
        }else{
            nFlag = 0;
        }
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nFlag);

        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nBillEffect);
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nJumpDir);

        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nSkill);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nTemp);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nNoDemege);

        if(stHpMp_isLive){
            nFlag = 1;
        }else{
            nFlag = 0;
        }
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nFlag);
        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, stHpMp_nIndex);

        nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, stHpMp_nNum);

        nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, stHpMp_nFrame);

        // Nested records write themselves at the current offset and return where they stopped, so
        // their size can change without touching this method, as long as the matching ReadFromData
        // stays in step.
        nOffset = stBuffSpr.MakeBinData(byData, nOffset);

        nOffset = stWeaponChangeSpr.MakeBinData(byData, nOffset);

        int i;
        int j;
        // The arrays go in a fixed order, which ReadFromData repeats: skill points, quick slot
        // rows, skill levels, weapon levels, cooldowns, then buffs.
        for(i =0;i<3;i++) {
            nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nSkillPoint[i]);
        }

        for(i = 0;i<3;i++) {
            for (j = 0; j < 3; j++) {
                // Quick slots are written row by row: [0][0], [0][1], [0][2], then [1][0].
                nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nQuickSlot[i][j]);
            }
        }
        for(i = 0;i<30;i++) {
            nOffset = HUFileF.HURES_ResWrite_byte(byData, nOffset, nSkillLevel[i]);
        }
        for (i = 0; i < 3; i++) {
            nOffset = stLevel[i].MakeBinData(byData, nOffset);
        }
        for(i = 0;i<30;i++) {
            // Thirty cooldowns at two bytes each take 60 bytes.
            nOffset = HUFileF.HURES_ResWrite_short(byData, nOffset, nSkillCoolTime[i]);
        }
        for(i = 0;i<30;i++) {
            nOffset = stSkillBuff[i].MakeBinData(byData, nOffset);
        }
        // The full 600-byte buffer is returned with zero padding after the last field; no used
        // length is returned with it.
        return byData;
    }

    // MakeBinData와 같은 순서로 읽어 들인다
    void ReadFromData(byte[] byData){
        int nOffset ;
        int nFlag;
        // The offset is advanced by hand by each field's width, 2 for shorts and 1 for bytes and
        // flags, so these steps must match the widths the writers used.
        nOffset = 0;
        // Two-byte reads are cast to short, so a read value above 32767 wraps; for example, 40000
        // becomes -25536.
        nCurrentExp = (short)HUFileF.HURES_ResRead(byData, nOffset, 2);
        nOffset += 2;

        MaxMp = (short)HUFileF.HURES_ResRead(byData, nOffset, 2);
        nOffset += 2;

        nFlag = HUFileF.HURES_ResRead(byData, nOffset, 1); nOffset++;
        // Any nonzero flag byte reads as true, not only 1.
        if(nFlag == 0) { isSecondJump = false;} else {isSecondJump = true;}

        nFlag = HUFileF.HURES_ResRead(byData, nOffset, 1); nOffset++;
        if(nFlag == 0) { isHide = false;} else {isHide = true;}

        nResertPer = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset++;
        nMoveCount = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset++;

        nCurrentSkill= (byte) HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset++;
        nDelay = (byte) HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset++;

        nDir = (short) HUFileF.HURES_ResRead(byData, nOffset, 2);
        nOffset += 2;

        nWeapon = (short) HUFileF.HURES_ResRead(byData, nOffset, 2);
        nOffset += 2;

        CurrentMp = (short) HUFileF.HURES_ResRead(byData, nOffset, 2);
        nOffset += 2;

        nFlag = HUFileF.HURES_ResRead(byData, nOffset, 1); nOffset++;
        if(nFlag == 0) { isShort_jump = false;} else {isShort_jump = true;}

        nBillEffect = (byte) HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset++;
        nJumpDir = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);		nOffset++;

        nSkill = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);		nOffset++;

        nTemp = (short) HUFileF.HURES_ResRead(byData, nOffset, 2);	nOffset += 2;

        nNoDemege = (short) HUFileF.HURES_ResRead(byData, nOffset, 2);	nOffset += 2;

        nFlag = HUFileF.HURES_ResRead(byData, nOffset, 1); nOffset++;
        if(nFlag == 0) { stHpMp_isLive = false;} else {stHpMp_isLive = true;}
        stHpMp_nIndex = (byte)HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset++;
        stHpMp_nNum = (short) HUFileF.HURES_ResRead(byData, nOffset, 2); nOffset += 2;
        stHpMp_nFrame = (byte) HUFileF.HURES_ResRead(byData, nOffset, 1); nOffset++;
        // Nested readers return the offset just past their data, mirroring the writer side.
        nOffset = stBuffSpr.ReadFromData(byData,nOffset);

        nOffset = stWeaponChangeSpr.ReadFromData(byData,nOffset);

        int i,j;
        // The arrays allocated by the constructor are filled in place, so the constructor must run
        // first; a buffer saved with other loop counts would shift every later field.
        for(i=0;i<3;i++){
            nSkillPoint[i] =(byte) HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset ++;
        }

        for(i=0;i<3;i++){
            for(j=0;j<3;j++){
                nQuickSlot[i][j] = (byte) HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset ++;
            }
        }

        for(i=0;i<30;i++){
            nSkillLevel[i] =(byte) HUFileF.HURES_ResRead(byData, nOffset, 1);	nOffset ++;
        }

        for (i = 0; i < 3; i++) {
            nOffset = stLevel[i].ReadFromData(byData, nOffset);

        }

        for(i=0;i<30;i++) {
            nSkillCoolTime[i] =(short) HUFileF.HURES_ResRead(byData, nOffset, 2);	nOffset += 2;

        }
        for(i=0;i<30;i++) {
            nOffset = stSkillBuff[i].ReadFromData(byData, nOffset);

        }
    }


}
