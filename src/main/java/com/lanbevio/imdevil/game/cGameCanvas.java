/*
 * Acts as the game's central hub: the constructor creates every subsystem object, then calls their
 * init methods in a fixed order, and publishes itself through the static g_MainCanvas so other
 * code can reach all of them. Lifecycle, key, touch and render callbacks from the platform are all
 * passed on to g_HUAppInf. A few subsystems (boss, loading, tutorial, script) are created on
 * demand and dropped through paired Create_/Release_ methods. It also holds shared helpers: a
 * Mersenne Twister style random generator, rectangle and point tests, an integer square root, a
 * byte XOR, and a tick-based timer.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil_cn_A.DynamicBackGround;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.MainGame;

public class cGameCanvas implements MainGame {
	public static cGameCanvas g_MainCanvas;
	public cGameCanvas(Graphics _g)
	{
		// These masks are final fields, so they must be assigned here, before any call to
		// HUUTIL_Rand can read them.
		UPPER_MASK  = 0x80000000;
		LOWER_MASK  = 0x7fffffff;
		MATRIX_A    =  0x9908b0df;
		TEMPERING_MASK_B = 0x9d2c5680;
		TEMPERING_MASK_C = 0xefc60000;
		
		// Set before any subsystem is built, so code run from the constructors below can already
		// find this instance through g_MainCanvas.
		g_MainCanvas = this;
		
		g_HU2D = new HU2DF();
		g_HUAppInf = new HUAppInfF();
		g_PublicFunc = new PublicFuncF();
		g_WookMath = new WookMathF();
		g_HUFile = new HUFileF();
		g_Entity = new EntityF();
		g_FSM = new FSMF();
		g_WookSound = new WookSoundF(Graphics.m_activity);
		g_WookSpr = new WookSprF();
		g_Buff = new BuffF();
		g_Bullet = new BulletF();
		g_Emoticon = new EmoticonF();
		g_GameConfig = new GameConfigShell();
		g_GameState = new GameStateF();
		g_Hero = new HeroF();
		g_HeroLonginus = new HeroLonginusF();
		g_HUMap = new HUMapF();
		g_Map_ = new MapF();
		g_ImageCacher = new ImageCacherF();
		g_Message = new MessageF();
		g_Monster = new MonsterF();
		g_Npc = new NpcF();
		g_Object = new ObjectF();
		g_Physics = new PhysicsF();
		g_Quest = new QuestF();
		
		m_MapRectF = new MapRectF();
		m_DBG = new DynamicBackGround();
		
		// The init calls run only after every object above exists, so an init can reach any other
		// subsystem's object. m_graphics is assigned only after them, so these init calls still
		// see it as null; HUINF_AppOneTimeInit runs last, with it set.
		g_HUAppInf.init();
		g_PublicFunc.init();
		m_PlayerController = new PlayerController();
		m_PlayerController.init();
		g_Entity.init();
		g_FSM.init();
		g_WookSpr.init();
		g_Buff.init();
		g_Bullet.init();
		g_Emoticon.init();
		g_GameConfig.init();
		g_GameState.init();
		g_Hero.init();
		g_HeroLonginus.init();
		g_HUMap.init();
		g_Map_.init();
		g_ImageCacher.init();
		g_Message.init();
		g_Monster.init();
		g_Npc.init();
		g_Object.init();
		g_Quest.init();
		m_graphics = _g;
		
		g_HUAppInf.HUINF_AppOneTimeInit();
	}
	
	/**
	 * Lazily creates the boss handler on the first call and returns the same instance until
	 * Release_g_Boss clears it. g_FSM.init() runs again only when a new boss is made.
	 */
	public BossF Create_g_Boss()
	{
		if(g_Boss == null)
		{
			g_Boss = new BossF();
			g_Boss.init();
			g_FSM.init();
		}
		return g_Boss;
	}
	/**
	 * Only drops the reference; gc() has an empty body, so memory is reclaimed by normal garbage
	 * collection.
	 */
	public void Release_g_Boss()
	{
		g_Boss = null;
		gc();
	}

	public LoadingF Create_g_Loading()
	{
		if(g_Loading == null)
		{
			g_Loading = new LoadingF();
			g_Loading.init();
		}
		return g_Loading;
	}
	/**
	 * Loading_Release runs before the reference is dropped; a second call does nothing because of
	 * the null check.
	 */
	public void Release_g_Loading()
	{
		if(g_Loading != null)
		{
			g_Loading.Loading_Release();
			g_Loading = null;
			gc();
		}
	}

	public TutorialF Create_g_Tutorial()
	{
		if(g_Tutorial == null)
		{
			g_Tutorial = new TutorialF();
			g_Tutorial.init();
		}
		return g_Tutorial;
	}
	/**
	 * Unlike the loading and script handlers, no release method is called on the tutorial before
	 * it is dropped.
	 */
	public void Release_g_Tutorial()
	{
		if(g_Tutorial != null)
		{
			g_Tutorial = null;
			gc();
		}
	}

	public ScriptF Create_g_Script()
	{
		if(g_Script == null)
		{
			g_Script = new ScriptF();
			g_Script.init();
		}
		return g_Script;
	}
	/**
	 * FreeScript runs before the reference is cleared, so Create_g_Script afterwards builds and
	 * inits a fresh ScriptF.
	 */
	public void Release_g_Script()
	{
		if(g_Script != null)
		{
			g_Script.FreeScript();
			g_Script = null;
			gc();
		}
	}

	protected void updateGraphics() {
	}
	
	public int[] getBackImgData(int tran_x, int tran_y, int bgWidth, int bgHeight)
	{	
		return null;
	}
	
	// The method that the system calls when a key is pressed.
	protected final void keyPressed(int iCode)
	{   
		g_HUAppInf.HUINF_SetKeyValue(iCode);
	}
	
	protected final void keyReleased(int iCode)
	{
		g_HUAppInf.HUINF_SetKeyRelease(iCode);
	}
	
	@Override
	public void OnBack(){
		g_HUAppInf.OnBackKey();
	}

	/**
	 * Values are in kilobytes; "Use" is total minus free heap. It draws in red at fixed offsets
	 * and then asks the VM for a garbage collection on every call.
	 */
	public static void paintUsedmem(Graphics g)
	{	
		long totalMem  = Runtime.getRuntime().totalMemory()/1024;
		long freeMemory= Runtime.getRuntime().freeMemory()/1024;
		
		g.setColor( 0xff0000 );
		g.drawString("Use:"+(totalMem - freeMemory), 10, 10, 0);
		g.drawString("Total:"+totalMem, 10, 30, 0);
		g.drawString("Free:"+freeMemory, 10, 50, 0);
		
		System.gc();
	}
	public void PrintLog(String Text)
	{
	}
	
	public void gc()
	{
	}
	
	public final String _MEDIA_TYPE_MIDI			= "audio/midi";
	public final String _MEDIA_TYPE_WAV			= "audio/x-wav";   // wav
	
	@Override
	public void UpdateSound(int Volum) {
	}
	
	public BossF g_Boss;
	public LoadingF g_Loading;
	public ScriptF g_Script;
	public TutorialF g_Tutorial;
	
	public boolean g_bThreadStop;
	
	public Graphics m_graphics;
	public static int REAL_WIDTH1 = 400;
	public static int REAL_HEIGHT1 = 240;
	
	/**
	 * Evaluated once, when the class loads, so MainActivity.deviceWidth, deviceHeight and
	 * GlobalClass.cs must already hold their values before cGameCanvas is first used.
	 */
	public static int REAL_WIDTH  = (MainActivity.deviceWidth / GlobalClass.cs);
	public static int REAL_HEIGHT = (MainActivity.deviceHeight / GlobalClass.cs);
	
	boolean m_UseMem = false;
		
	public final int KEY_CODE	= 0x88;

	public final int MAX_SQRTVALUE	= 20;

	public static long PrevTime = 0;
	
	public QuestF g_Quest;
	public MapRectF m_MapRectF;
	
	/**
	 * Soft and direction keys use negative codes, digit keys 0 to 9 map to 10 to 19, and the side
	 * keys use 1000 and above.
	 */
	public static final int HU_KEY_SOFT1		=-6;
	public static final int HU_KEY_SOFT2		=-7;
	public static final int HU_KEY_CLEAR		=-8;

	public static final int HU_KEY_LEFT			=-3;
	public static final int HU_KEY_RIGHT		=-4;
	public static final int HU_KEY_UP			=-1;
	public static final int HU_KEY_DOWN			=-2;
	public static final int HU_KEY_SELECT		=-5;
	
	public static final int HU_KEY_0			=10;
	public static final int HU_KEY_1			=11;
	public static final int HU_KEY_2			=12;
	public static final int HU_KEY_3			=13;
	public static final int HU_KEY_4			=14;
	public static final int HU_KEY_5			=15;
	public static final int HU_KEY_6			=16;
	public static final int HU_KEY_7			=17;
	public static final int HU_KEY_8			=18;
	public static final int HU_KEY_9			=19;
	public static final int HU_KEY_SEND			=-10;
	
	public static final int HU_KEY_POUND		=35;
	public static final int HU_KEY_ASTERISK		=42;
	
	public static final int HU_KEY_SHOWCONFIG	=1005;
	// SIDE KEY
	public static final int HU_KEY_SIDE_UP		=1000;
	public static final int HU_KEY_SIDE_DOWN	=1001;
	public static final int HU_KEY_END			=1002;
	
	public int ABS(final int a)
	{
		if (a < 0)
			return -a;
		return a;
	}
	
	/**
	 * Newton iteration for the integer square root, starting from 1, for at most MAX_SQRTVALUE
	 * steps. For num 16 the steps give 8, 5, 4, 4. For num 0 the first step gives 0 and the loop
	 * stops, which also avoids a division by zero on the next step.
	 */
	public int HUMATH_Sqrt(final int num)
	{
		int res;
		int min;
		
		res = 1;
		for(min=0; min<MAX_SQRTVALUE; min++)
		{
			res = (num/res+res)>>1;
			if(res == 0)
			{
				break;
			}
		}
		
		return res;
	}	
	
	/**
	 * XORs each byte in place with KEY_CODE, so calling it twice on the same array restores the
	 * original bytes. An empty array is left unchanged.
	 */
	public void HUMATH_ConvertBYTE(byte[] pData )
	{
		int i, size;

		size = pData.length;
		for(i=0;i<size;i++)
		{
			pData[i] = (byte)((pData[i]^KEY_CODE));
		}
	}

	public long HUSYS_GetTickCount()
	{
		return System.currentTimeMillis();	
	}
	
	public void HUSYS_APPEXIT()
	{
		Graphics.Quit();
	}
	
	public static final int N			=624;
	public final int M			=397;
	public final int MATRIX_A;	// constant vector a
	public final int UPPER_MASK;	// most significant w-r bits
	public final int LOWER_MASK;	// least significant r bits
	
	public final int TEMPERING_MASK_B;
	public final int TEMPERING_MASK_C;
	public int TEMPERING_SHIFT_U(int y)	{return (y >> 11);}
	public int TEMPERING_SHIFT_S(int y)	{return (y << 7); }
	public int TEMPERING_SHIFT_T(int y)	{return (y << 15); }
	public int TEMPERING_SHIFT_L(int y)	{return (y >> 18); }
	
	public int MAX(int a, int b) {return (((a) <= (b)) ? (b) : (a));}
	public int MIN(int a, int b) {return (((a) <= (b)) ? (a) : (b));}
	int[] 	m_RndGen_mt = new int[N]; /* the array for the state vector  */
	int	m_RndGen_mti; /* mti==N+1 means mt[N] is not initialized */
	int[] m_RndGen_mag01 = new int[2];	// mag01[x] = x * MATRIX_A  for x=0,1
	/**
	 * Must be called before HUUTIL_Rand: it fills mag01 and sets mti to N+1, so the first
	 * HUUTIL_Rand call seeds the state with 4357.
	 */
	public void HUUTIL_RandInit()
	{
		m_RndGen_mag01[0]=0x0;
		 m_RndGen_mag01[1]=MATRIX_A;
		 m_RndGen_mti=N+1;
	}
	/**
	 * Fills each of the N state words from two steps of the linear congruential update s =
	 * 69069*s+1. The first step supplies the upper 16 bits and the second is shifted down into the
	 * lower 16 bits. Setting mti to N makes the next HUUTIL_Rand regenerate the whole array.
	 */
	public void HUUTIL_RandSeed(long s)
	{
		  int i;
		  
		  for (i = 0; i<N; i++)
		  {
			  m_RndGen_mt[i] = (int) ((s) & 0xFFFF0000);
			  s = 69069*s+1;
			  m_RndGen_mt[i] |= (int) (((s) & 0xFFFF0000)>>16);
			  s = 69069*s+1;
		  }
		  
		  m_RndGen_mti=N;
	}
	public int HUUTIL_Rand()
	{
		      int y;
		      int kk;

		      // When all N words have been used, the whole state array is regenerated at once. The
		      // first loop reads mt[kk+M] directly, the second wraps with kk+(M-N), and the last
		      // word pairs with mt[0].
		      if (m_RndGen_mti >= N)
		      {  /* generate N words at one time */
	    		  if(m_RndGen_mti == N+1)    /* if sgenrand() has not been called, */
	    		  {
	    			  HUUTIL_RandSeed(4357);  /* a default initial seed is used   */
	    		  }

	    		  for(kk=0;kk<N-M;kk++) {
			          y = (m_RndGen_mt[kk] & UPPER_MASK) // 0x80000000
						| (m_RndGen_mt[kk+1] & LOWER_MASK); // 0x7fffffff

			          y=(m_RndGen_mt[kk+M] ^ (y >> 1))	^ m_RndGen_mag01[y & 0x1] ;
			          m_RndGen_mt[kk]=y	;
			      }
			      for(;kk<N-1;kk++) {
			          y = (m_RndGen_mt[kk] & UPPER_MASK) // 0x80000000
						| (m_RndGen_mt[kk+1] & LOWER_MASK); // 0x7fffffff

			          y=(m_RndGen_mt[kk+(M-N)] ^ (y >> 1)) ^ m_RndGen_mag01[y & 0x1];
			          m_RndGen_mt[kk]=y;
			        }
			        y = (m_RndGen_mt[N-1] & UPPER_MASK)
						| (m_RndGen_mt[0] & LOWER_MASK); // 0x7fffffff
			        y=(m_RndGen_mt[(M)-1] ^ (y >> 1))
			          ^ m_RndGen_mag01[y & 0x1] ;
			        m_RndGen_mt[N-1]=y;
		          
		          m_RndGen_mti = 0;
		      }
		
		      // Tempering mixes the raw state word with shifts and masks before it is returned.
		      y = m_RndGen_mt[m_RndGen_mti++];
		      y ^= TEMPERING_SHIFT_U(y);
		      y ^= TEMPERING_SHIFT_S(y) & TEMPERING_MASK_B;
		      y ^= TEMPERING_SHIFT_T(y) & TEMPERING_MASK_C;
		      y ^= TEMPERING_SHIFT_L(y);
	    	  
	    	  return y;
	}
	/**
	 * Bounds are inclusive and may be given in either order: (7,3) is swapped to (3,7), giving
	 * HUUTIL_Rand()%5+3.
	 */
	public int HUUTIL_Rand2(int iStart, int iEnd)
	{
		if (iEnd<iStart)
		{
			int iTmp = iStart;
			iStart = iEnd;
			iEnd = iTmp;
		}
		return HUUTIL_Rand()%(iEnd-iStart+1)+iStart;
	}
	public int HUUTIL_Rand3(int nRnd)
	{
		// A zero range returns 0 without drawing a number, which avoids a modulo by zero.
		if (nRnd==0) return 0;
		return (HUUTIL_Rand()%nRnd);
	}
	public void HUUTIL_SetPoint(HU_POINT pSrc, int x, int y)
	{
		pSrc.x = x;
		pSrc.y = y;
	}
	public void HUUTIL_SetRect(HU_RECT pSrc, int x, int y, int w, int h)
	{
		pSrc.x = x;
		pSrc.y = y;
		pSrc.w = w;
		pSrc.h = h;
	}
	/**
	 * Overlap is strict, so rectangles that only touch at an edge return false and dst is left
	 * untouched. For example, (0,0,10,10) and (5,5,10,10) give dst (5,5,5,5).
	 */
	public boolean HUUTIL_IntersectRect(HU_RECT dst, HU_RECT src1, HU_RECT src2)
	{
		boolean bRet=false;
		if ( src1.x < src2.x + src2.w && src2.x < src1.x + src1.w 
			&& src1.y < src2.y + src2.h && src2.y < src1.y + src1.h )
		{
			bRet = true;
			dst.x = MAX( src1.x, src2.x );
			dst.w = MIN( src1.x + src1.w, src2.x + src2.w ) - dst.x;
			dst.y = MAX( src1.y, src2.y );
			dst.h = MIN( src1.y + src1.h, src2.y + src2.h ) - dst.y;
		}
		return bRet;
	}
	/**
	 * Half-open test: a point at rect.x + rect.w or rect.y + rect.h is outside.
	 */
	public boolean HUUTIL_PtInRect(HU_RECT rect, HU_POINT pt)
	{
		if ( rect.x <= pt.x && rect.x + rect.w > pt.x 
				&& rect.y <= pt.y && rect.y + rect.h > pt.y )
					return true;
		return false;
	}
	/**
	 * True when pSrc lies wholly inside pDes; shared edges count as inside.
	 */
	public boolean HUUTIL_RectInRect(HU_RECT pDes, HU_RECT pSrc)
	{
		if ((pSrc.x>=pDes.x)&&(pSrc.y>=pDes.y)&&
			(pSrc.x+pSrc.w<=pDes.x+pDes.w)&&(pSrc.y+pSrc.h<=pDes.y+pDes.h))
			return true;
		return false;
	}
	public void HUAPP_InitGameTimer(GAMETIME pTimer)
	{
		pTimer.m_nTimeSize = 0;
		pTimer.m_nTime00 = (0);
		pTimer.m_nTime01 = (0);
	}
	/**
	 * A call with a size different from the stored one restarts the timer and returns false. Later
	 * calls return true once more than iTimesize ms have passed, then reset the size to 0, so the
	 * next call starts a new interval. Example: size 500 set at tick 1000 gives false at 1400 and
	 * true at 1501.
	 */
	public boolean HUAPP_GameTimeOverCheck(GAMETIME pTimer, int iTimesize)
	{
		if ( pTimer.m_nTimeSize != iTimesize )
		{
			pTimer.m_nTimeSize = iTimesize;
			pTimer.m_nTime00 = pTimer.m_nTime01 = HUSYS_GetTickCount();
		}else
		{
			pTimer.m_nTime01 = HUSYS_GetTickCount();
			if ((pTimer.m_nTime01-pTimer.m_nTime00)>pTimer.m_nTimeSize)
			{
				HUAPP_InitGameTimer(pTimer);
				return true;
			}
		}
		return false;
	}
	
	static boolean    m_HERO = false;
	static boolean    m_RemoveEffect = true;
	
	PlayerController m_PlayerController;
	
	public HU2DF g_HU2D;
	public HUAppInfF g_HUAppInf;
	public PublicFuncF g_PublicFunc;
	public WookMathF g_WookMath;
	public HUFileF g_HUFile;
	public EntityF g_Entity;
	public FSMF g_FSM;
	public WookSoundF g_WookSound;
	public WookSprF g_WookSpr;
	public BuffF g_Buff;
	public BulletF g_Bullet;
	public EmoticonF g_Emoticon;
	public GameConfigShell g_GameConfig;
	public GameStateF g_GameState;
	public HeroF g_Hero;
	public HeroLonginusF g_HeroLonginus;
	public HUMapF g_HUMap;
	public MapF g_Map_;
	public ImageCacherF g_ImageCacher;
	public MessageF g_Message;
	public MonsterF g_Monster;
	public NpcF g_Npc;
	public ObjectF g_Object;
	public PhysicsF g_Physics;
	public DynamicBackGround m_DBG;

	@Override
	public void Update() 
	{
	}

	long	g_Global_nStartPlayTime;
	short	g_Global_nMapIndex;
	boolean	g_Global_isNewStart;
	boolean	g_Global_isMonsterEnd;
	boolean	g_Global_isMapClear;
	boolean	g_Global_isFps = true;
	boolean	g_Global_isTutorial;
	int	g_Global_nHeroExp;

	public static final int	_SCENARIO_STATE_NONE			= -1;
	public static final int	_SCENARIO_STATE_SCREEN_BLACK	= 0;
	public static final int	_SCENARIO_STATE_SCREEN_UP		= 1;
	public static final int	_SCENARIO_STATE_NORMAL			= 2;
	public static final int	_SCENARIO_STATE_SCREEN_DOWN		= 3;
	public static final int	_SCENARIO_STATE_FADEOUT			= 4;
	public static final int _SCENARIO_EVENT_MAX				= 16;
	
	/**
	 * State shared by scenario playback, with the event flags array sized by _SCENARIO_EVENT_MAX.
	 */
	GAMETIME g_Scenario_stTime = new GAMETIME();
	Int      g_Scenario_nCounter = new Int(0);
	boolean   g_Scenario_bBool;
	byte      g_Scenario_nAction;
	int      g_Scenario_nPrevCmd, g_Scenario_nCurrentCmd, g_Scenario_nElapsedTime;
	byte      g_Scenario_nScenarioOnOff;
	ENTITY    g_Scenario_nSelectIndex;
	int      g_Scenario_nTargetPosX;
	boolean   g_Scenario_isEventFlag[] = new boolean[_SCENARIO_EVENT_MAX];
	byte      g_Scenario_nScenarioCnt;
	byte      g_Scenario_nScenarioBgCnt;
	byte      g_Scenario_nScenarioState;
	String   g_Scenario_nMemIdScript;
	boolean   g_Scenario_isPuzzle;
	boolean   g_Scenario_isCameraSet;
	boolean   g_Scenario_isLive;

	@Override
	public void Render() 
	{
		// Nothing happens while the application timer is not alive. When HUINF_KeyProc returns
		// true, rendering is skipped for that frame.
		if(g_HUAppInf.g_bIsTimerAlive)
		{
			// key입력을 처리한다.
			if ( g_HUAppInf.HUINF_KeyProc() )
			{
				
			}
			else
			{
				g_HUAppInf.HUINF_Render();
			}
		}
	}

	@Override
	public void StopAllSound() 
	{
	}
	
	@Override
	public void OnPause()
	{
		g_HUAppInf.HUINF_AppPause();
	}
	
	@Override
	public void OnResume()
	{
		g_HUAppInf.HUINF_AppResume();
	}
	
	@Override
	public void pointerPressed(int x, int y)
	{
		g_HUAppInf.OnTouchPress(x,y);
	}
	
	@Override
	public void pointerReleased(int x, int y)
	{
		g_HUAppInf.OnTouchRelease(x,y);
	}
	
	@Override
	public void pointerMove(int x, int y)
	{
		g_HUAppInf.OnTouchMove(x,y);
	}
	
	@Override
	public int GetGameSpeed()
	{
		return g_HUAppInf.g_nGameSpeed;
	}

	@Override
	public void onMenu() {
		// Switches the application to game state 2 and restarts sound: the current sound is
		// stopped before sound 0 is played with the given arguments.
		g_HUAppInf.HUINF_SetGameState(2);							
		g_WookSound.WookSound_Stop();
		g_WookSound.WookSound_Play(0, true, 5);
	}
}
