/*
 * Loads a binary scenario script into a flat list of commands and runs it as a resumable
 * interpreter that drives cutscenes, camera, entities, sound and game flags. LoadScript parses the
 * resource and records where each numbered script starts. CallScript either resumes a paused run
 * or starts script num+1, then steps RunSubScript until a command pauses by clearing ScpComment
 * and setting m_IsWait. Each frame, Script_Update checks the paused command stored in
 * g_Scenario_nCurrentCmd and calls CallScript again once that command's timer, animation, move or
 * counter completes. NextCommand walks the list, skips comments and follows calls and returns
 * through a return-address stack, while GameFlag values steer if/else and jump markers; init must
 * run after construction and before any script is loaded or run.
 */
package com.lanbevio.imdevil.game;

import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.MainActivity;

public class ScriptF
{
	/**
	 * Command codes handled by RunSubScript's switch and, for those that pause, by Script_Update.
	 * They span 20 to 62, so they never collide with the control codes 1 to 13 below; _SCRIPT_NONE
	 * is also the value g_Scenario_nCurrentCmd takes when a script ends.
	 */
	public static final int _SCRIPT_NONE 	 			= 0;
	public static final int _SCRIPT_TALK			 	= 20;		// [일반] 대사 출력
	public static final int _SCRIPT_WAIT 				= 21;		// [일반] 조작 대기
	public static final int _SCRIPT_SET_USEKEY		 	= 22;		// [키] 조작할 수 있는 Key 셋팅
	public static final int _SCRIPT_SET_CONFIGKEY	 	= 23;		// [키] 특정 Key 조작 대기
	public static final int _SCRIPT_CAMERA_MOVE	 		= 24;		// [카메라] 특정 위치로 이동 
	public static final int _SCRIPT_COMMENTARY		 	= 25;		// [일반] 설명 자막
	public static final int _SCRIPT_CHRACTER_SELECT 	= 26;		// [캐릭터] 캐릭터 선택
	public static final int _SCRIPT_DELAY			 	= 27;		// [일반] 일정 시간 대기
	public static final int _SCRIPT_MONSTER_NUM	 		= 28;		// [리소스] 몬스터숫자 검사
	public static final int _SCRIPT_MAP_CHANGE	 		= 29;		// [맵] 맵 이동 
	public static final int _SCRIPT_ACTION_CHANGE		= 30;		// [캐릭터] 액션 변경
	public static final int _SCRIPT_CAMERA_SET			= 31;     	// [카메라] 카메라 좌표 셋팅
	public static final int _SCRIPT_CHARACTER_MOVE	 	= 32;     	// [캐릭터] 해당캐릭터의 위치로 이동
	public static final int _SCRIPT_TITLE 				= 33;    	// [일반] 타이틀 로고 나타남
	public static final int _SCRIPT_HERO_HIDE           = 34;    	// [영웅] 영웅 안보이게
	public static final int _SCRIPT_HERO_HIDE_END		= 35;	    // [영웅] 영웅 보이기
	public static final int _SCRIPT_OBJECT_CONTROL		= 36;   	// [퍼즐] 직접 조작 
	public static final int _SCRIPT_SET_ALARM 			= 37;   	// [일반] 일정시간후 스트립트 설정
	public static final int _SCRIPT_CHARCTER_DIR 		= 38;   	// [일반] 캐릭터 방향
	public static final int _SCRIPT_SCREEN_CHANGE  		= 39;	    // [일반] 화면 칠함
	public static final int _SCRIPT_CHARACTER_CREATE 	= 40;    	// [캐릭터] 캐릭터 생성
	public static final int _SCRIPT_CHARACTER_REMOVE 	= 41;    	// [캐릭터] 캐릭터 없애기
	public static final int _SCRIPT_CHARACTER_TILE 		= 42;    	// [캐릭터] 캐릭터 위치 설정
	public static final int _SCRIPT_LOAD_MONSTOR		= 43;    	// [리소스]	모든 몬스터 읽기
	public static final int _SCRIPT_LOAD_WORLDMAP	    = 44;	    // [맵] 월드맵 읽어오기
	public static final int _SCRIPT_CHARACTER_IMOTICON  = 45;    	// [캐릭터] 이모티콘 보여지기
	public static final int _SCRIPT_CAMERA_SET_START	= 46;     	// [카메라] 카메라 좌표 변경 
	public static final int _SCRIPT_CAMERA_SET_END		= 47;     	// [카메라] 카메라 좌표 변경 끝 
	public static final int _SCRIPT_PUZZLE_START		= 48;	    // [퍼즐] 퍼즐 모드 시작
	public static final int _SCRIPT_PUZZLE_END 			= 49;	    // [퍼즐] 퍼즐 모드 끝 - 상태전환
	public static final int _SCRIPT_DRAGON_TEXT			= 50;	    // [일반] 용자 텍스트
	public static final int _SCRIPT_SOUND			    = 51;	    // [사운드] 사운드및 음악 재생
	public static final int _SCRIPT_WEAPON_CHANGE       = 52;	    // [무기] 무기 변경
	public static final int _SCRIPT_VIB               	= 53;	    // [진동]
	public static final int _SCRIPT_DRAGON_TIME       	= 54;	    // [일반] 용자 시간제
	public static final int _SCRIPT_KALAD_DIE       	= 55;	    // [일반] 칼라드의 죽음
	public static final int _SCRIPT_INTRO       		= 56;	    // [일반] 인트로 스토리
	public static final int _SCRIPT_CHARACTER_MOVE_NONSTOP = 57;
	public static final int _SCRIPT_INTRO_HOTDOG       	= 58;	// [일반] 인트로 스토리
	public static final int _SCRIPT_SCREEN_FADE_OUT		= 59;
	public static final int _SCRIPT_ENDDING_TEXT		= 60;
	public static final int _SCRIPT_ENDDING_TITLE		= 61;
	public static final int _SCRIPT_ENDDING				= 62;
	/**
	 * One past the highest command code.
	 */
	public static final int _MAX_SCRIPT				= 63;

	/**
	 * Control codes for script structure: NextCommand consumes start/end and call/exit,
	 * RunSubScript handles the conditionals, flags and jumps, and comment commands are skipped
	 * without running.
	 */
	public final int _IF_THEN = 1;   //  IF-THEN 구분
	public final int _ELSE_THEN = 2; //  IF-THEN 구분
	public final int _IF_END = 3; 	//  IF-THEN 구분
	public final int _SCRIPT_START = 4;
	public final int _SCRIPT_END = 5;    
	public final int _FLAG_ON = 6;
	public final int _FLAG_OFF = 7;
	public final int _CALL_SCRIPT = 8;
	public final int _EXIT = 9;
	public final int _COMMENT = 10;
	public final int _JUMP = 11;
	public final int _POSITION = 12;
	public final int _POSITION_END = 13;

	/* 사용키 설정 처리 */
	public int USEKEY;             
	/**
	 * Copies of the current command's parameters, made by Script_setUseKey and
	 * Script_setConfigKey; USEKEY holds the copied count.
	 */
	public int[] useKeyBuf;
	public int[] m_configKey;

	/* 이벤트 처리 담당 변수 */
	public ArrayList idCommandArray = new ArrayList();
	/**
	 * idCommandArray holds every command in file order and CurPos indexes into it. StartPos and
	 * ScriptNum are parallel arrays: entry k gives the list index of the k-th script-start command
	 * and that script's number. MaxScript entries are valid, with room for 256.
	 */
	public int[] StartPos = new int[256];
	public int[] ScriptNum = new int[256];  
	/**
	 * Return addresses for nested calls; Top is the index of the newest one, and -1 means empty.
	 */
	public int[] Stack = new int[256];
	public int Top;
	public int MaxScript;
	/**
	 * Keeps CallScript stepping while true; any command that pauses the run clears it.
	 */
	public boolean ScpComment;
	public int CurPos;
	public int CurLine;
	public int SCRIPT_NUM;

	/* 스크립트 조건처리 */
	public final int _MAX_SCRIPT_FLAG = 128;
	/**
	 * Script flags set by flag-on, flag-off and jump commands and read by if_then and Jump; a
	 * nonzero value counts as set.
	 */
	public int[] GameFlag = new int[_MAX_SCRIPT_FLAG];

	/* 기타 */
	int scpFile_pos;
	/**
	 * Receives the 9-byte signature read by LoadScript; scpFile_pos above is the read offset into
	 * the resource bytes, shared by LoadScript and ReadCommand.
	 */
	String scpFile_nName;

	/* 스크립트 제어 */
	public boolean m_IsWait;
	public int m_commandSize;
	public int m_ScriptNum;
	public boolean m_bJump;
	public int m_nJumpNum;
	public int m_nDelayTime;
	/**
	 * Set by delay, commentary and alarm commands; in this class it is cleared only by a
	 * zero-length delay.
	 */
	public boolean m_bDelay;
	public int nCount;
	public int stackTop;
	/**
	 * Values pushed by if_then and flipped by else_then; stackTop indexes the newest entry and
	 * starts from 0, so the first push lands at index 1.
	 */
	private int[] IfStack = new int[256];
	
	private WookSoundF g_WookSound;
	private cGameCanvas g_MainCanvas; 

	private HUFileF g_HUFile;
	private PublicFuncF g_PublicFunc;
	private MapF g_Map_;
	private EntityF g_Entity;
	private MessageF g_Message;
	private HeroF g_Hero;
	private GameStateF g_GameState;
	private HUAppInfF g_HUAppInf;
	private BuffF g_Buff;
	private WookSprF g_WookSpr;
	private EmoticonF g_Emoticon;
	private FSMF g_FSM;
	private HU2DF g_HU2D;
	private ImageCacherF g_ImageCacher;
	private LoadingF g_Loading;
	private QuestF g_Quest;


	/**
	 * Takes only the canvas singleton; the other subsystem references stay null until init copies
	 * them.
	 */
	public ScriptF()
	{
		g_MainCanvas = cGameCanvas.g_MainCanvas; 
	}

	/**
	 * Must run after the canvas has created its subsystems, because each reference is copied once
	 * and never refreshed. The loading screen is not copied here; map-change commands create it on
	 * demand.
	 */
	public void init()
	{
		g_HUFile            = g_MainCanvas.g_HUFile;
		g_PublicFunc 	  = g_MainCanvas.g_PublicFunc;
		g_Map_   	  = g_MainCanvas.g_Map_;
		g_Entity 	  = g_MainCanvas.g_Entity;
		g_Message    = g_MainCanvas.g_Message;
		g_WookSound     	  = g_MainCanvas.g_WookSound;
		g_Hero 	          = g_MainCanvas.g_Hero;
		g_GameState    = g_MainCanvas.g_GameState;
		g_HUAppInf     = g_MainCanvas.g_HUAppInf;
		g_Buff 	          = g_MainCanvas.g_Buff;
		g_WookSpr 	  = g_MainCanvas.g_WookSpr;
		g_Emoticon 	  = g_MainCanvas.g_Emoticon;
		g_FSM 	      = g_MainCanvas.g_FSM;
		g_HU2D 	          = g_MainCanvas.g_HU2D;
		g_ImageCacher 	  = g_MainCanvas.g_ImageCacher;
		g_Quest 	      = g_MainCanvas.g_Quest;
	}

	/**
	 * Returns 0 after parsing a file whose signature matches, or -1 when the resource cannot be
	 * opened or the signature differs. The bytes are a 2-byte end offset, the 9-byte signature,
	 * and then commands read by ReadCommand up to that offset. For commands [start 1, talk, end,
	 * start 2, ...] this gives StartPos[0]=0, ScriptNum[0]=1, StartPos[1]=3, ScriptNum[1]=2.
	 */
	public int LoadScript(int FILE_SCRIPT)
	{
		byte[] scp_id;
		Command idTemp;
		int i = -1;
		int nCount = 0;
		int nMaxScript = 0;

		System.out.println("LoadScript ------------------------------------"+FILE_SCRIPT);

		CurPos = 0;
		scpFile_pos = 0;

		// Drops the previous script before opening the new one, so a failed load leaves the
		// command list empty.
		FreeScript();
		scp_id = g_HUFile.HURES_ResOpen_SCP( FILE_SCRIPT );
		if(scp_id == null) {
			return i;
		}

		// scpFile_pos was reset to 0 above because ReadCommand continues from wherever it stands.
		scpFile_pos += 2; //  헤더2바이트 넘기기

		scpFile_nName = HUFileF.HURES_ResReadString( scp_id, scpFile_pos, 9 ); //  "HO SCRIPT"
		scpFile_pos += 9; //  "HO SCRIPT" 9바이트 넘기기

		int[] t_nParameter;

		if( scpFile_nName.compareTo("HO SCRIPT") == 0 )
		{
			for( ;; )
			{
				idTemp = ReadCommand( scp_id );
				if( idTemp == null ) break;
				idCommandArray = ArrayList.appendData(idCommandArray,idTemp);             
				// Each script-start command records its list index and the script number from its
				// first parameter; Search later finds scripts through these entries.
				if( idTemp.m_SubScript == _SCRIPT_START )
				{
					t_nParameter = idTemp.m_pParameterID;		// 스크립트 번호
					StartPos[nMaxScript] = nCount;
					ScriptNum[nMaxScript] = t_nParameter[0];
					nMaxScript++;
				}
				nCount++;
			}

			MaxScript = nMaxScript;
			m_commandSize = nCount;
			i = 0;
			scp_id = null;

			g_MainCanvas.gc();
		}

		return i;
	}

	/**
	 * Clears the parameter and string references of every command, from last to first, and then
	 * replaces the list with the result of clearData.
	 */
	public void FreeScript() 
	{
		if( idCommandArray != null )
		{
			Command pCom;

			int nCommandArrCount = idCommandArray.m_count; 

			for( int i=nCommandArrCount-1;i>=0;i--)
			{
				pCom = (Command)idCommandArray.GetAt(i);
				pCom.m_pParameterID = null;
				pCom.m_pStringID = null;
			}
		}
		if( idCommandArray != null ) idCommandArray = idCommandArray.clearData();
	}

	/**
	 * Reads one command at scpFile_pos: a 4-byte code, a 4-byte parameter count, that many 4-byte
	 * parameters, a 4-byte string length and the string bytes. A command with 2 parameters and a
	 * 5-byte string takes 4+4+8+4+5 = 25 bytes. It returns null once scpFile_pos reaches the end
	 * offset held in the first two bytes, which ends LoadScript's loop.
	 */
	public Command ReadCommand( byte[] scp_id )
	{
		Command cTemp;
		String Temp;
		int[] p;
		int temp;

		temp = HUFileF.HURES_ResRead( scp_id, 0, 2 );
		if( scpFile_pos >= temp ) return null;

		//      IDCommand로 새로운 객체 생성
		cTemp = new Command();

		if( cTemp != null )
		{
			cTemp.init();
			cTemp.m_SubScript = HUFileF.HURES_ResRead( scp_id, scpFile_pos, 4 );  //  서브 스크립트
			scpFile_pos += 4;

			cTemp.m_ParameterNumber = HUFileF.HURES_ResRead( scp_id, scpFile_pos, 4 );  //  파라매터 개수
			scpFile_pos += 4;

			// A count of zero or less leaves m_pParameterID null, and the loop below then runs no
			// times.
			if( cTemp.m_ParameterNumber > 0 ) {
				cTemp.m_pParameterID = new int[cTemp.m_ParameterNumber];
				p = cTemp.m_pParameterID;
			}
			else p = null;

			for( int i=0; i<cTemp.m_ParameterNumber; i++ )    //  파라매터 읽기
			{
				p[i] = HUFileF.HURES_ResRead( scp_id, scpFile_pos, 4 );
				scpFile_pos += 4;
			}
			int parameterBuff = HUFileF.HURES_ResRead( scp_id, scpFile_pos, 4 );         
			scpFile_pos += 4;

			// A length of zero or less stores a null string.
			if( parameterBuff > 0 )
			{
				Temp = HUFileF.HURES_ResReadString( scp_id, scpFile_pos, parameterBuff );
				scpFile_pos += parameterBuff;
				cTemp.m_pStringID = Temp;
			}
			else cTemp.m_pStringID = null;

			return cTemp;
		}
		return null;
	}

	/**
	 * Empties the call stack and moves CurPos onto the start command of script Num. It returns
	 * false and leaves CurPos unchanged when no such script was loaded. Running begins at the
	 * command after the start, because NextCommand advances before it reads.
	 */
	public boolean Search( int Num )
	{
		int cnum;
		cnum = -1;
		Top = -1;
		cnum = SearchSub( Num );
		if( cnum == -1 ) return false;
		CurPos = cnum;
		return true;
	}

	/**
	 * Linear search over the start index; if numbers repeat, the first match wins, and -1 means
	 * not found.
	 */
	public int SearchSub( int Num )
	{
		int i;

		for( i = 0; i < MaxScript; i++ )
		{
			if( ScriptNum[i] == Num )
			{
				return StartPos[i];
			}
		}
		return -1;
	}

	public int GetSize()
	{
		return m_commandSize;
	}

	/**
	 * Advances CurPos past comment commands to the next real command and returns whether the run
	 * should go on; reaching the end of the list returns false and empties the call stack. With
	 * call true, call, exit and script-end commands are handled here rather than by RunSubScript.
	 * With call false, as used when skipping branches or searching for jump markers, they are
	 * stepped over like other commands.
	 */
	public boolean NextCommand( boolean call )
	{
		Command cTemp;

		for( ;; )
		{
			boolean check = false;
			CurPos++;
			if( CurPos >= GetSize() ) { 
				Top = -1; 
				return check;
			}
			if( idCommandArray != null ){
				cTemp = (Command)idCommandArray.GetAt(CurPos);
			}
			else cTemp = null;
			if( cTemp == null ) return check;

			if( cTemp.m_SubScript != _COMMENT )  break;
		}

		int[] p;
		// A call pushes the address after itself and moves CurPos to the called script's start
		// command. The caller then runs that start command, which no case handles, and continues
		// into the called script.
		if( cTemp.m_SubScript == _CALL_SCRIPT && call)    // call.
		{
			p =cTemp.m_pParameterID;
			if( Push( p[0] ) == false ) { Top = -1;  return false; } else{ return true; }
		}
		else if( cTemp.m_SubScript == _EXIT && call)    // exit.
		{
			// Exit ends the whole run and discards any pending returns.
			Top = -1;
			return false;
		}
		else if( cTemp.m_SubScript == _SCRIPT_END  && call)     //  return.
		{
			// At a script end, an empty stack means the top-level script has finished, so the run
			// stops. Otherwise CurPos returns to the command after the call. If that command is
			// itself a call, it is pushed here at once, because RunSubScript has no case for calls
			// and the next step would move past it.
			if( Pop() == false ) { Top = -1;  return false; } 
			else
			{
				cTemp = (Command)idCommandArray.GetAt(CurPos);

				if( cTemp.m_SubScript == _CALL_SCRIPT ) {
					p = cTemp.m_pParameterID;
					Push( p[0] );
				}
			}
			return true;
		}
		else if( CurPos >= GetSize() ) { Top = -1;  return false; }
		return true;
	}

	/**
	 * Refuses once Top exceeds 100, so at most 102 return addresses are stacked. An unknown script
	 * number is also refused without touching the stack. The stored address is CurPos + 1, the
	 * command after the call.
	 */
	public boolean Push( int Num )
	{
		int cnum;

		if( Top > 100 ) return false;
		cnum = -1;
		cnum = SearchSub( Num );

		if( cnum != -1 )
		{
			Stack[ ++Top ] = CurPos + 1;
			CurPos = cnum;
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Restores CurPos to the newest return address; returns false when the stack is empty.
	 */
	public boolean Pop()
	{
		if( Top < 0 ) return false;
		CurPos = Stack[ Top ];
		Top--;
		return true;
	}

	/**
	 * This accessor and the three below read the command at CurPos, so they only have meaning
	 * while CurPos lies inside the loaded list.
	 */
	public int GetSubScript()
	{       
		Command cTemp;

		cTemp = (Command)idCommandArray.GetAt(CurPos);

		return cTemp.m_SubScript;                
	}

	public int[] GetPara()
	{
		Command cTemp;

		cTemp = (Command)idCommandArray.GetAt(CurPos);

		return cTemp.m_pParameterID;
	}

	public Command GetCommand()
	{
		Command cTemp;

		cTemp = (Command)idCommandArray.GetAt(CurPos);

		return cTemp;
	}

	public int GetParaNumber()
	{
		Command cTemp;

		cTemp = (Command)idCommandArray.GetAt(CurPos);

		return cTemp.m_ParameterNumber;  
	}

	//=============================================================================
	//      if then 구문
	//=============================================================================
	public boolean if_then( int Num, int Section )
	{
		// Pushes flag Num. When the flag is zero, commands are stepped over without running, and
		// without entering calls or stopping at script ends, until the else marker with the same
		// section number. CurPos stops on that marker, so the next step runs the command after it
		// and the marker itself is not executed. With no matching marker the scan reaches the end
		// of the list and the run stops. Returns true when it skipped, false when the then-branch
		// should run.
		int SubScript;
		int[] Para;

		IfStack[ ++stackTop ] = GameFlag[Num];
		if( IfStack[ stackTop ] == 0 )
		{
			do {      
				if( NextCommand(false) == false ) {
					ScpComment = false;
					return true;
				}

				SubScript = GetSubScript();
				Para = GetPara();

				if( SubScript == _ELSE_THEN && Section == Para[0] )
				{
					return true;
				}
			} while(true);
		}

		return false;
	}

	//=============================================================================
	//      else then 구문
	//=============================================================================
	public boolean else_then( int Section )
	{
		// When the then-branch ran, the pushed value is nonzero, so the flip makes it 0. The
		// else-branch is then stepped over up to the if-end marker with the same section, and
		// CurPos stops on that marker so the next step runs the command after it.
		int SubScript;
		int[] Para;

		// The stored value is flipped between 0 and 1, so the else branch runs only when the
		// flag was off.
		IfStack[stackTop] = ( IfStack[stackTop] == 0 ) ? 1 : 0;
		if( IfStack[ stackTop ] == 0 )
		{
			do {      
				if( NextCommand(false) == false ) {
					ScpComment = false;
					return true;
				}
				SubScript = GetSubScript();
				Para = GetPara();

				if( SubScript == _IF_END && Section == Para[0] )
				{
					return true;
				}
			} while(true);
		}

		return false;
	}

	// jump
	public boolean Jump( int Section )
	{
		// Returns true when flag Section is not set.
		int Num = Section;

		if( GameFlag[Num] == 0 ) return true;

		return false;
	}

	/**
	 * Resumes a paused run when m_IsWait is set, without searching; otherwise it starts script
	 * num+1, so event n runs the script numbered n+1. Either way it steps commands until one
	 * pauses or the run ends. isSkip makes the delay, action, move, emoticon, weapon and vibration
	 * commands drop or shortcut their timed or animated part.
	 */
	public void CallScript( int num, int nBranchValue, boolean isSkip )
	{
		boolean bIsContinue = false;

		if( m_IsWait ) {
			bIsContinue = true;
			m_IsWait = false;
		}

		if( bIsContinue || Search( num+1 ) )
		{
			ScpComment = true;
			while( ScpComment )
			{
				RunSubScript( nBranchValue, isSkip );
			}
		}
	}

	/**
	 * Runs one step: NextCommand advances (following calls and returns), the command is recorded
	 * as current, and its code is dispatched.
	 */
	public void RunSubScript( int nBranchValue, boolean isSkip ){

		int SubScript = 0;
		int t_nParameter = 0;
		int[] Para;
		ENTITY nMemID;

		// The run has ended. Clearing the current command makes Script_Update treat the scenario
		// as idle, and the saved event counter moves on, so the next CallScript starts the
		// following script.
		if( NextCommand(true) == false ) {
			g_MainCanvas.g_Scenario_nCurrentCmd = 0;
			ScpComment = false;

			g_PublicFunc.m_sSaveData.nCurEvent++;
		}
		else
		{
			// isLive is decided from the command that paused last time, before it is replaced
			// below. It is false after a monster-count wait, a puzzle end, a timed wait or no
			// command, and true otherwise.
			g_MainCanvas.g_Scenario_nPrevCmd = g_MainCanvas.g_Scenario_nCurrentCmd;

			if( g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_MONSTER_NUM ||
					g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_PUZZLE_END ||
					g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_DRAGON_TIME ||
					g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_NONE ){

				g_MainCanvas.g_Scenario_isLive = false; 
			}
			else{
				g_MainCanvas.g_Scenario_isLive = true;
			}

			SubScript = GetSubScript();
			Para = GetPara();

			// Every command is recorded here, so when a run pauses this field holds the pausing
			// command for Script_Update to act on.
			g_MainCanvas.g_Scenario_nCurrentCmd = SubScript;

			switch( SubScript )
			{
			case _IF_THEN:
				if( if_then(Para[0], Para[1])){ }
				break;      
			case _ELSE_THEN:
				if( else_then(Para[0]) ) { }
				break;       
			case _IF_END:
				// Pops the value pushed by if_then. if_then and else_then must be paired with
				// exactly one if-end, or stackTop drifts. These values are kept apart from the
				// call stack indexed by Top.
				stackTop--; 
				break;     
			case _FLAG_ON:
				GameFlag[Para[0]] = 1;
				break;     
			case _FLAG_OFF:
				GameFlag[Para[0]] = 0;
				break;                            
			// Sets the flag, then rescans from the top of the list, without running anything, for
			// the position marker with the same number. CurPos is left on that marker, so the run
			// continues after it; if none is found the run stops.
			case _JUMP:
				GameFlag[Para[0]] = 1;
				m_nJumpNum = Para[0];
				CurPos = 0;
				int currentCmd;
				m_IsWait = false;

				for(;;)
				{
					if( NextCommand(false) == false ) {
						ScpComment = false;
						break;
					}
					currentCmd = GetSubScript();
					Para = GetPara();
					if( ( currentCmd == _POSITION ) && ( Para[0] == m_nJumpNum ) ) break;
				}
				break;                      
			case _POSITION:
				if( Jump(Para[0]) ){  }
				break;    
			case _POSITION_END:
				break;                                                                          
			// Commands that set ScpComment false and m_IsWait true pause the run; a later
			// CallScript resumes it.
			case _SCRIPT_TALK :// 대화...
				g_MainCanvas.g_Scenario_nMemIdScript = GetCommand().m_pStringID;
				ScpComment = false;
				m_IsWait = true;
				break;         
			case _SCRIPT_INTRO:
				g_MainCanvas.g_Scenario_nScenarioState = 0;
				g_MainCanvas.g_Scenario_nMemIdScript = GetCommand().m_pStringID;
				ScpComment = false;
				m_IsWait = true;
				break;         
			case _SCRIPT_DELAY :
				// A zero delay leaves this case before pausing, so the run goes straight on to the
				// next command. In skip mode no timer is started, but the run still pauses.
				if( isSkip == false ){
					if( Para[0] == 0 ) {
						m_bDelay = false;
						m_nDelayTime = Para[0]; 
						break;
					}
					m_bDelay = true;
					// Starts the scenario timer; Script_Update resumes once
					// HUAPP_GameTimeOverCheck reports that Para[0] has elapsed.
					g_MainCanvas.HUAPP_InitGameTimer( g_MainCanvas.g_Scenario_stTime );
					g_MainCanvas.g_Scenario_nElapsedTime = Para[0];
				}

				ScpComment = false;
				m_IsWait = true;
				break;         

			case _SCRIPT_WAIT :// 조작대기...
				ScpComment = false;
				m_IsWait = true;
				break;
			case _SCRIPT_SET_USEKEY:
				Script_setUseKey( Para );
				break;
			case _SCRIPT_SET_CONFIGKEY:
				Script_setConfigKey( Para );
				break;
			case _SCRIPT_COMMENTARY:
				// The display count is 3 on a 176-pixel-wide screen and 5 otherwise; screen
				// changes make the same choice.
				if (cGameCanvas.REAL_WIDTH == 176){
					g_MainCanvas.g_Scenario_nScenarioCnt = 3;
				}
				else{
					g_MainCanvas.g_Scenario_nScenarioCnt = 5;
				}					

				g_MainCanvas.g_Scenario_nScenarioState = 0;
				g_MainCanvas.g_Scenario_nMemIdScript = GetCommand().m_pStringID;
				ScpComment = false;
				g_MainCanvas.g_Scenario_nCounter.value = 0;
				g_MainCanvas.g_Scenario_bBool = true;
				m_IsWait = true;
				m_bDelay = true;
				break;                        
			case _SCRIPT_CHRACTER_SELECT:       
				// The selected entity is the target of later direction, tile, move, action,
				// emoticon and death commands.
				g_MainCanvas.g_Scenario_nSelectIndex = g_Entity.EntityManager_SelectFromName( GetCommand().m_pStringID );

				// The camera jumps to the selection unless a camera-set start command has locked
				// it. For two specific entity indices, the camera is placed 115 pixels above the
				// entity.
				if( g_MainCanvas.g_Scenario_isCameraSet == false ) 
				{
					if( g_MainCanvas.g_Scenario_nSelectIndex.nEntityIndex != 32 &&
							g_MainCanvas.g_Scenario_nSelectIndex.nEntityIndex != 31 )
						g_Map_.Map_CameraInit( g_MainCanvas.g_Scenario_nSelectIndex.ptPosition.x, g_MainCanvas.g_Scenario_nSelectIndex.ptPosition.y );
					else
						g_Map_.Map_CameraInit( g_MainCanvas.g_Scenario_nSelectIndex.ptPosition.x, g_MainCanvas.g_Scenario_nSelectIndex.ptPosition.y - 115 );
				}
				break;                                 		
			case _SCRIPT_MAP_CHANGE:
				// The target map number is kept in the shared counter and passed on as a byte, so
				// values above 127 become negative.
				g_MainCanvas.g_Scenario_nCounter.value = Para[0];
				// The loading screen exists only around the map change and is released straight
				// after it.
				g_Loading = g_MainCanvas.Create_g_Loading();
				g_Loading.Loading_Init();
				g_GameState.StateGame_Map_Change( (byte)g_MainCanvas.g_Scenario_nCounter.value, 0 );
				g_MainCanvas.Release_g_Loading();

				ScpComment = false;
				m_IsWait = true;        	
				break;          
			case _SCRIPT_MONSTER_NUM:  
				// Pauses until the monster count drops to at most Para[0]; Script_Update checks
				// this every frame.
				g_MainCanvas.g_Scenario_nCounter.value = Para[0];
				ScpComment = false;
				m_IsWait = true;		                    		
				break;            
			case _SCRIPT_ACTION_CHANGE:     
				t_nParameter = Para[0];
				if( isSkip == false ){
					// The action number travels in a mutable Int to the selected entity's message
					// handler, which may write back into it.
					Int ii = new Int(t_nParameter);
					g_Message.MessageDispatcher_DispatchMsg(null,g_MainCanvas.g_Scenario_nSelectIndex, 12, ii);
					t_nParameter = ii.value;
				}

				ScpComment = false;
				m_IsWait = true;
				break;
			case _SCRIPT_CAMERA_MOVE:  
				// Parameters are tile coordinates: with 16-pixel tiles, (3, 5) targets (48, 80).
				// In world 31 the target is 40 pixels higher.
				if( g_PublicFunc.m_sSaveData.nWorldIndex ==  31 )
					g_Map_.Map_CameraSetTarget( Para[0]*g_Map_.g_Map.nTileSizeX, Para[1]*g_Map_.g_Map.nTileSizeY-40 );
				else
					g_Map_.Map_CameraSetTarget( Para[0]*g_Map_.g_Map.nTileSizeX, Para[1]*g_Map_.g_Map.nTileSizeY );

				ScpComment = false;
				m_IsWait = true;		                    		
				break;                                       
			case _SCRIPT_CAMERA_SET :  
				// Unlike camera move, this places the camera at once and does not pause.
				g_Map_.Map_CameraInit( Para[0]*g_Map_.g_Map.nTileSizeX, Para[1]*g_Map_.g_Map.nTileSizeY );
				break;                                      
			case _SCRIPT_TITLE:  
				g_MainCanvas.g_Scenario_bBool = true;
				// The fade counter starts at 2; Script_Update raises it by 2 to 32, lowers it back
				// and then resumes.
				g_MainCanvas.g_Scenario_nCounter.value = 2;
				ScpComment = false;
				m_IsWait = true;

				g_WookSound.WookSound_Play( 0, true, 5 );        
				break;                  
			case _SCRIPT_HERO_HIDE:
				((HERO) g_Hero.g_HeroMemID.nExtraDataID).isHide = true;
				break;

			case _SCRIPT_HERO_HIDE_END :  
				((HERO) g_Hero.g_HeroMemID.nExtraDataID).isHide = false;
				break;                         
			case _SCRIPT_OBJECT_CONTROL :
				g_MainCanvas.g_Scenario_isPuzzle = true;
				nMemID = g_Entity.EntityManager_SelectFromName( GetCommand().m_pStringID );
				g_Message.MessageDispatcher_DispatchMsg( null, nMemID, 6,null );
				break;                                      
			case _SCRIPT_KALAD_DIE : 
				// Switches the selected entity's state machine; Script_Update resumes once its
				// KALAD data reports death.
				g_FSM.FSM_ChangeState( g_MainCanvas.g_Scenario_nSelectIndex.pFsm_Class, g_MainCanvas.g_Scenario_nSelectIndex.stFsm, 9 );
				ScpComment = false;
				m_IsWait = true;
				break;          

			case _SCRIPT_SET_ALARM :  
				// Unlike the delay command, the alarm counts Para[0] Script_Update calls downward
				// instead of using the timer.
				m_bDelay = true;
				g_MainCanvas.g_Scenario_nElapsedTime = Para[0];
				ScpComment = false;
				m_IsWait = true;
				break;    
			case _SCRIPT_CHARCTER_DIR :  
				// A parameter of 0 faces right; any other value faces left.
				if( Para[0] == 0 ){
					g_MainCanvas.g_Scenario_nSelectIndex.isRightDir = true;
				}
				else{
					g_MainCanvas.g_Scenario_nSelectIndex.isRightDir = false;
				}

				break;         
			case _SCRIPT_SCREEN_CHANGE :
				g_MainCanvas.g_Scenario_nCounter.value = 0; // 초기화 
				g_MainCanvas.g_Scenario_bBool = true;
				ScpComment = false;
				m_IsWait = true;
				// The first screen change, seen as state -1, sets the display count as commentary
				// does; any later one sets the state to 3.
				if( g_MainCanvas.g_Scenario_nScenarioState == -1 )
				{
					if (cGameCanvas.REAL_WIDTH == 176){
						g_MainCanvas.g_Scenario_nScenarioCnt = 3;
					}
					else{
						g_MainCanvas.g_Scenario_nScenarioCnt = 5;
					}

					g_MainCanvas.g_Scenario_nScenarioState = 0; // 변경 카운터 셋팅
				}
				else
				{
					g_MainCanvas.g_Scenario_nScenarioState = 3;
				}

				HERO Temp = ((HERO)  g_Hero.g_HeroMemID.nExtraDataID);

				break;              
			case _SCRIPT_CHARACTER_CREATE :
				String nTextMemID = GetCommand().m_pStringID;  
				int nIndex = g_Entity.EntityManager_GetIndexFromName( nTextMemID );         
				// Para[0] and Para[1] give the position, and Para[2] gives the facing: 0 is right
				// and anything else is left. If creation returns null, no facing is set.
				nMemID = g_Entity.Entity_Create( nIndex, Para[0], Para[1] );
				Para = GetPara();

				if( nMemID != null ) 
				{
					if( Para[2] == 0 ){
						nMemID.isRightDir = true;
					}
					else{
						nMemID.isRightDir= false;
					}
				}
				break;  
			case _SCRIPT_CHARACTER_MOVE :
				t_nParameter = Para[0];
				// In skip mode the entity is placed at once at tile column Para[0] on its current
				// row. Otherwise it gets a move message and Script_Update waits for it to arrive.
				if( isSkip )
				{
					g_Entity.Entity_SetPosition( g_MainCanvas.g_Scenario_nSelectIndex, t_nParameter, g_MainCanvas.g_Scenario_nSelectIndex.ptTile.y );
				}
				else
				{
					Int ii = new Int(t_nParameter);
					g_Message.MessageDispatcher_DispatchMsg(null,g_MainCanvas.g_Scenario_nSelectIndex, 3, ii);
					t_nParameter = ii.value;
				}
				ScpComment = false;
				m_IsWait = true;
				break;   
			case _SCRIPT_CHARACTER_MOVE_NONSTOP :
				// Same as character move, except that on arrival Script_Update sends no stop
				// message and returns false.
				t_nParameter = Para[0];
				if( isSkip )
				{
					g_Entity.Entity_SetPosition( g_MainCanvas.g_Scenario_nSelectIndex, Para[0], g_MainCanvas.g_Scenario_nSelectIndex.ptTile.y );
				}
				else
				{
					Int ii = new Int(t_nParameter);
					g_Message.MessageDispatcher_DispatchMsg(null,g_MainCanvas.g_Scenario_nSelectIndex, 3, ii);
					t_nParameter = ii.value;
				}
				ScpComment = false;
				m_IsWait = true;
				break;   
			case _SCRIPT_CHARACTER_REMOVE : 
				String nTempMemID = GetCommand().m_pStringID;  
				// Removal only marks the named entity not live; an unknown name does nothing.
				nMemID = g_Entity.EntityManager_SelectFromName( nTempMemID );
				if( nMemID != null )    
				{
					if( nMemID != null ){
						nMemID.isLive = false; 
					}   
				} 
				break;    
			case _SCRIPT_CHARACTER_TILE : 
				g_Entity.Entity_SetPosition( g_MainCanvas.g_Scenario_nSelectIndex, Para[0], Para[1] );
				// Facing right needs a third parameter equal to 0; with only two parameters the
				// entity faces left.
				if( Para.length > 2 && Para[2] == 0 )
				{
					g_Entity.Entity_SetDir( g_MainCanvas.g_Scenario_nSelectIndex, true );
				}
				else
				{
					g_Entity.Entity_SetDir( g_MainCanvas.g_Scenario_nSelectIndex, false );
				}

				// Motion and falling state are cleared after the entity is placed on the new tile.
				g_MainCanvas.g_Scenario_nSelectIndex.stPhysics.isFloating = false;
				g_MainCanvas.g_Scenario_nSelectIndex.stPhysics.xif = 0;
				g_MainCanvas.g_Scenario_nSelectIndex.stPhysics.yif = 0;
				g_MainCanvas.g_Scenario_nSelectIndex.stPhysics.isFall = false;

				if( g_MainCanvas.g_Scenario_isCameraSet == false )
				{
					g_Map_.Map_CameraInit( g_MainCanvas.g_Scenario_nSelectIndex.ptPosition.x, g_MainCanvas.g_Scenario_nSelectIndex.ptPosition.y );
				}                

				break;    
			case _SCRIPT_LOAD_MONSTOR :  
				g_Map_.Map_CreateMonster();
				break;           
			case _SCRIPT_LOAD_WORLDMAP :
				// World 38 starts a full reset: hero stats and skills are reset, the state is
				// saved, and map 0 is loaded. Any other world plays a sound, sets the game state
				// to 2 and records an end time.
				if( g_PublicFunc.m_sSaveData.nWorldIndex == 38 )
				{
					HERO pHeroData = (HERO) g_Hero.g_HeroMemID.nExtraDataID;

					// 준비
					g_Loading = g_MainCanvas.Create_g_Loading();
					g_Loading.Loading_Init();
					g_Loading.Loading_Update();

					// 시간 초기화
					g_GameState.g_nGame.nStartTime = g_HUAppInf.HUINF_GetFrameTicTime();

					// 맵 초기화
					g_PublicFunc.m_sSaveData.nWorldIndex =0;

					// 데이터 초기화
					pHeroData = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
					// Health and mana are set to 300 and each of the 30 skill levels to 0. Then
					// three quick-slot rows each get one skill (0, 10 and 20), with their other
					// slots set to -1.
					g_Hero.g_HeroMemID.nCurrentHp = 300;
					g_Hero.g_HeroMemID.nMaxHp = 300;
					pHeroData.CurrentMp = 300;
					pHeroData.MaxMp = 300;

					g_WookSound.WookSound_Stop();

					g_GameState.StateMain_GameSpeedSetting( g_PublicFunc.m_sConfig.m_iSpeed );

					for( int i=0;i<30;i++ ) pHeroData.nSkillLevel[i] = 0;

					// 필요한 기본 데이터 셋업
					pHeroData.nSkillLevel[0] = 1;
					pHeroData.nQuickSlot[0][0] = 0;
					pHeroData.nQuickSlot[0][1] = -1;
					pHeroData.nQuickSlot[0][2] = -1;
					pHeroData.nSkillLevel[10] = 1;
					pHeroData.nQuickSlot[1][0] = 10;
					pHeroData.nQuickSlot[1][1] = -1;
					pHeroData.nQuickSlot[1][2] = -1;

					pHeroData.nSkillLevel[20] = 1;
					pHeroData.nQuickSlot[2][0] = 20;
					pHeroData.nQuickSlot[2][1] = -1;
					pHeroData.nQuickSlot[2][2] = -1;

					pHeroData.nWeapon = 4;

					g_Hero.Hero_BuffManager_AllOff( g_Hero.g_HeroMemID );
					g_Buff.BuffManager_AllOff( g_Hero.g_HeroMemID );
					g_GameState.StateGame_HeroRelease();

					// 데이터 로드
					g_Hero.Hero_Skill_Data_Load(g_Hero.g_HeroMemID);
					g_Loading.Loading_Update();

					// Skill sprites load only for quick-slot entries of 0 or more, so the -1 slots
					// are skipped.
					for( int i=0;i<3;i++ ) g_WookSpr.WookSpr_Load( "hero",  i, g_Hero.g_HeroSpr[i] );

					for( int i=0;i<3;i++ )
					{
						for( int j=0;j<3;j++ )
						{
							HERO pHeroData1 = (HERO)g_Hero.g_HeroMemID.nExtraDataID;
							if( pHeroData1.nQuickSlot[i][j] >= 0)
							{
								g_WookSpr.WookSpr_Load( "heroskill", pHeroData1.nQuickSlot[i][j], g_Hero.g_HeroSkillSpr[pHeroData1.nQuickSlot[i][j]] );
							}
						}
					}		    

					// 무기 변경
					g_Hero.Hero_ChangeWeapon( 0 );

					// 데이터 초기화
					pHeroData =(HERO) g_Hero.g_HeroMemID.nExtraDataID;
					pHeroData.stWeaponChangeSpr.nCurrentAct = -1;

					// 플래그 초기화
					g_GameState.g_nGame.IsTimeStop = false;	    
					// Experience and the 16 event flags are cleared before saving, and saving
					// comes before the map load, so the saved data already holds world 0 and the
					// reset hero.
					pHeroData.nCurrentExp = 0;
					for( int i=0;i<16;i++ ) g_MainCanvas.g_Scenario_isEventFlag[i] = false;

					// 저장
					g_PublicFunc.SaveData();
					g_PublicFunc.SaveHero();

					// 맵 로드
					g_Map_.Map_LoadBg();

					// 맵 첫부분으로
					g_GameState.StateGame_Map_Change( (byte)0, 0 );

					g_MainCanvas.Release_g_Loading();
				}
				else
				{
					g_WookSound.WookSound_Play( 2, false, 5 );
					g_GameState.g_nGame.nState = 2;
					g_GameState.g_nGame.nEndTime = g_HUAppInf.HUINF_GetFrameTicTime();
				}
				break;              
			case _SCRIPT_CHARACTER_IMOTICON :
				if( isSkip == false ){
					// In skip mode no emoticon is created, but the run still pauses.
					g_Emoticon.EmoticonManager_Create( g_MainCanvas.g_Scenario_nSelectIndex, (byte) Para[0] );
				}

				ScpComment = false;
				m_IsWait = true;                                    			
				break;         
			case _SCRIPT_CAMERA_SET_START:
				// While set, character select, tile placement, moves and the idle default leave
				// the camera where scripts put it.
				g_MainCanvas.g_Scenario_isCameraSet = true;
				break;      
			case _SCRIPT_CAMERA_SET_END :
				g_MainCanvas.g_Scenario_isCameraSet = false;                    		
				break;    

			case _SCRIPT_PUZZLE_START :
				g_MainCanvas.g_Scenario_isPuzzle = true;                         		
				break;     
			case _SCRIPT_PUZZLE_END :  
				ScpComment = false;
				m_IsWait = true;
				break;    

			case _SCRIPT_DRAGON_TEXT:
				g_MainCanvas.g_Scenario_nMemIdScript = GetCommand().m_pStringID;
				ScpComment = false;
				m_IsWait = true;		                    		
				break;      

			case _SCRIPT_SOUND :  
				g_WookSound.WookSound_Stop();
				// The current sound is stopped first; a nonzero Para[1] is passed as true.
				g_WookSound.WookSound_Play( Para[0], (Para[1] != 0 ), 5 );
				break;     
			case _SCRIPT_WEAPON_CHANGE :  
				if( isSkip == false ){
					// Only weapons 0, 1 and 2 are changed; other values do nothing, but the run
					// still pauses.
					switch( Para[0] )
					{
					case 0:
						g_Hero.Hero_ChangeWeapon( 0 );
						break;
					case 1:
						g_Hero.Hero_ChangeWeapon( 1 );
						break;
					case 2:
						g_Hero.Hero_ChangeWeapon( 2 );
						break;
					}
				}
				ScpComment = false;
				m_IsWait = true;
				break;
			case _SCRIPT_VIB :
				if( isSkip == false )
					g_WookSound.WookSound_PlayVib( 1 );
				break;    
			case _SCRIPT_DRAGON_TIME :  
				// Starts the timer and pauses; Script_Update leaves this command waiting without
				// checking the timer, and it marks the scenario not live.
				g_MainCanvas.HUAPP_InitGameTimer( g_MainCanvas.g_Scenario_stTime );
				g_MainCanvas.g_Scenario_nElapsedTime = Para[0];
				ScpComment = false;
				m_IsWait = true;          	
				break;        
			case _SCRIPT_SCREEN_FADE_OUT:
				g_MainCanvas.g_Scenario_nCounter.value = 0; // 초기화 
				ScpComment = false;
				m_IsWait = true;		  
				break;
			case _SCRIPT_ENDDING_TEXT:
				g_MainCanvas.g_Scenario_nCounter.value = 0; // 초기화   
				g_MainCanvas.g_Scenario_nMemIdScript = GetCommand().m_pStringID;
				ScpComment = false;
				m_IsWait = true;		  
				break; 	 
			case _SCRIPT_ENDDING_TITLE:
				g_MainCanvas.g_Scenario_bBool = true;
				g_MainCanvas.g_Scenario_nCounter.value = 0; // 초기화
				g_MainCanvas.g_Scenario_nMemIdScript = GetCommand().m_pStringID;
				ScpComment = false;
				m_IsWait = true;
				break;
			case _SCRIPT_ENDDING:
				// Does not pause: the ending state is set, its resources are loaded, and the run
				// continues with the next command.
				g_GameState.g_nGame.nState = 4;
				g_MainCanvas.g_Scenario_bBool = true; 
				g_MainCanvas.g_Scenario_nCounter.value = 0; // 초기화   
				g_MainCanvas.g_Scenario_nScenarioState = 0;

				g_GameState.StateGame_Ending_Load();
				break; 
			case _SCRIPT_INTRO_HOTDOG:
				ScpComment = false;
				m_IsWait = true;		  
				break;
			}
		}
	}

	//=====================================================================
	// 스크립트 값 설정
	//=====================================================================	
	public void Script_setConfigKey( int[] Para )
	{
		// The count comes from the command at CurPos, so Para must be that command's parameters; a
		// count of 0 gives an empty array.
		int size = GetParaNumber();
		int[] id = new int[size];
		if( id != null ){
			m_configKey = id;
			for( int i=0;i<size;i++ ){
				m_configKey[i] = Para[i];
			}
		}
	}
	public void Script_setUseKey( int[] Para )
	{
		// USEKEY becomes the parameter count of the command at CurPos, which must be the command
		// whose parameters are passed in.
		USEKEY = GetParaNumber();
		int[] id = new int[USEKEY];
		if( id != null 	){

			useKeyBuf = id;
			for( int i=0;i<USEKEY;i++){
				useKeyBuf[i] = Para[i];
			}
		}
	}

	//=================================================================================
	// 스크립트 메인 업데이트
	//=================================================================================
	public boolean Script_Update()
	{
		// Called each frame to advance whichever command paused the run, as stored in
		// g_Scenario_nCurrentCmd, and to resume with CallScript once it finishes. Returns false
		// only during the intro and on the frame a non-stop move arrives; every other path returns
		// true.
		boolean bResert = true;

		if( g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_MONSTER_NUM ||
				g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_PUZZLE_END ||
				g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_DRAGON_TIME ||
				g_MainCanvas.g_Scenario_nCurrentCmd == _SCRIPT_NONE ){
			g_MainCanvas.g_Scenario_isLive = false;
		}
		else{
			g_MainCanvas.g_Scenario_isLive = true;
		}

		switch( g_MainCanvas.g_Scenario_nCurrentCmd )
		{

		case _SCRIPT_DELAY :
			// Waits on the timer started by the delay command; the elapsed value is cleared before
			// resuming.
			if( g_MainCanvas.HUAPP_GameTimeOverCheck(g_MainCanvas.g_Scenario_stTime,g_MainCanvas.g_Scenario_nElapsedTime) == true )
			{
				g_MainCanvas.g_Scenario_nElapsedTime = 0;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			bResert = true;
			break;			
		case _SCRIPT_SET_ALARM :
			// Counts down once per call, so an alarm of 30 resumes on the 30th call.
			g_MainCanvas.g_Scenario_nElapsedTime--;
			if( g_MainCanvas.g_Scenario_nElapsedTime <= 0 )
			{
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;
		case _SCRIPT_MONSTER_NUM:
			// Once the monster count is at most the stored limit, the RGB buffer and image cache
			// are freed and the run resumes; the hero's state machine is switched after that step.
			if( g_Entity.EntityManager_GetMonsterCount() <=g_MainCanvas.g_Scenario_nCounter.value )
			{					
				g_HU2D.g_ImageRGBData = null;

				g_ImageCacher.ImageCacher_FreeAll();
				g_MainCanvas.gc();
				g_MainCanvas.g_Scenario_nCounter.value = 0;

				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
				g_FSM.FSM_ChangeState( g_Hero.g_HeroMemID.pFsm_Class,g_Hero.g_HeroMemID.stFsm, 1 );
			}
			break;       
		case _SCRIPT_TALK :
			break;

		case _SCRIPT_SCREEN_FADE_OUT :          
			// The counter goes up from 0 and passes 32 on the 33rd call, which resumes the run.
			g_MainCanvas.g_Scenario_nCounter.value++;

			if( g_MainCanvas.g_Scenario_nCounter.value > 32 )
			{
				g_MainCanvas.g_Scenario_nCounter.value = 0;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;   
		case _SCRIPT_ENDDING_TITLE:
			String nText= g_MainCanvas.g_Scenario_nMemIdScript;                    
			// The counter rises to 32 and holds there while g_Scenario_bBool stays true, since
			// this case does not clear the flag. Once the flag is false, the counter falls each
			// call; below 0 the run resumes with branch -1, a quest entry is set and the hero is
			// saved.
			if( g_MainCanvas.g_Scenario_bBool == true )
			{					  
				g_MainCanvas.g_Scenario_nCounter.value++; //화면 어두워지기
				if( g_MainCanvas.g_Scenario_nCounter.value > 32  ){
					g_MainCanvas.g_Scenario_nCounter.value = 32;
				}
			}
			else 
			{

				g_MainCanvas.g_Scenario_nCounter.value--;

				if( g_MainCanvas.g_Scenario_nCounter.value < 0 )
				{
					g_MainCanvas.g_Scenario_nCounter.value = 0;					
					CallScript( g_PublicFunc.m_sSaveData.nCurEvent, -1,false );

					g_Quest.QuestManager_Set( 49, 1 );

					g_PublicFunc.SaveHero();
				}
			}

			break;   				
		case _SCRIPT_ENDDING_TEXT:
			String nText_ = g_MainCanvas.g_Scenario_nMemIdScript;                    

			// Resumes when the counter reaches the text length. The ending-text command resets the
			// counter to 0, and this method does not advance it.
			if( g_MainCanvas.g_Scenario_nCounter.value >= nText_.length() )
			{
				g_MainCanvas.g_Scenario_nCounter.value = 0;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;				
		case _SCRIPT_COMMENTARY :
			g_GameState.StateGame_EffectMgr_SetBGEffect( 0 );  
			// Raises the commentary count each call, capped at 4; this case never resumes the
			// script.
			g_GameState.g_nGame.nCommentaryCnt++;

			if( g_GameState.g_nGame.nCommentaryCnt > 4 )
			{
				g_GameState.g_nGame.nCommentaryCnt = 4;
			}
			break;
		case _SCRIPT_SCREEN_CHANGE :
			if( g_MainCanvas.g_Scenario_bBool == true )
			{
				// Darkens by 5 per call: 5, 10 ... 35 passes 32 on the 7th call, which ends the
				// effect and resumes.
				g_MainCanvas.g_Scenario_nCounter.value += 5; // 화면 어두워지기
				if( g_MainCanvas.g_Scenario_nCounter.value > 32 )
				{
					g_MainCanvas.g_Scenario_bBool = false;
					g_MainCanvas.g_Scenario_nCounter.value = 0;

					CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
				}
			}
			break;   
		case _SCRIPT_TITLE:         
			// Brightens by 2 from 2 to 32 over 16 calls, then dims by 2 back to 2 over another 16.
			// It then frees five cached images and resumes with branch value -1.
			if( g_MainCanvas.g_Scenario_bBool == true )
			{
				g_MainCanvas.g_Scenario_nCounter.value += 2; // 화면 밝아오기
				if( g_MainCanvas.g_Scenario_nCounter.value > 32 )
				{
					g_MainCanvas.g_Scenario_nCounter.value = 32;
					g_MainCanvas.g_Scenario_bBool = false;
				}
			}
			else
			{         
				g_MainCanvas.g_Scenario_nCounter.value -= 2;
				if( g_MainCanvas.g_Scenario_nCounter.value < 2 )
				{
					g_MainCanvas.g_Scenario_nCounter.value = 2;

					// 자동삭제
					g_ImageCacher.ImageCacher_FreeIndex( 221 );
					g_ImageCacher.ImageCacher_FreeIndex( 222 );
					g_ImageCacher.ImageCacher_FreeIndex( 223 );
					g_ImageCacher.ImageCacher_FreeIndex( 224 );
					g_ImageCacher.ImageCacher_FreeIndex( 225 );

					CallScript( g_PublicFunc.m_sSaveData.nCurEvent, -1,false );

					Graphics m_graphics = g_MainCanvas.m_graphics;
					MainActivity m_activity = Graphics.m_activity;

					boolean m_IsRemoveAd = MainActivity.m_IsRemoveAd;
				}
			}
			break; 
		// These commands are left waiting here with no check at all.
		case _SCRIPT_WAIT :
		case _SCRIPT_SET_USEKEY:
		case _SCRIPT_SET_CONFIGKEY:
		case _SCRIPT_MAP_CHANGE:
		case _SCRIPT_CAMERA_SET:
		case _SCRIPT_CAMERA_SET_START:
		case _SCRIPT_CAMERA_SET_END:
		case _SCRIPT_DRAGON_TIME:
			break;
		case _SCRIPT_CHARACTER_MOVE : 
			// The camera follows the moving entity unless locked. Arrival at nTargetX sends
			// message 4 to the entity before resuming.
			if( g_MainCanvas.g_Scenario_isCameraSet == false ) 
				g_Entity.Entity_SetCamera( g_MainCanvas.g_Scenario_nSelectIndex.nMemID );

			if( g_Entity.Entity_MoveArrive( g_MainCanvas.g_Scenario_nSelectIndex, g_MainCanvas.g_Scenario_nSelectIndex.nTargetX) == true ){
				g_Message.MessageDispatcher_DispatchMsg(null, g_MainCanvas.g_Scenario_nSelectIndex, 4, null);
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}            
			bResert = true;
			break;  
		case _SCRIPT_CHARACTER_MOVE_NONSTOP :
			if( g_MainCanvas.g_Scenario_isCameraSet == false ) 
				g_Entity.Entity_SetCamera( g_MainCanvas.g_Scenario_nSelectIndex.nMemID );

			if( g_Entity.Entity_MoveArrive( g_MainCanvas.g_Scenario_nSelectIndex, g_MainCanvas.g_Scenario_nSelectIndex.nTargetX) == true ){
				bResert = false;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
				break;
			}            
			bResert = true;
			break;  

		case _SCRIPT_CAMERA_MOVE:
			// Passes the target stored by the camera-move command and resumes once
			// Map_CameraProcess returns true.
			if( g_Map_.Map_CameraProcess( g_Map_.g_Map.stCamera_nCameraTargetX, g_Map_.g_Map.stCamera_nCameraTargetY, 32 ) == true ){
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;

		case _SCRIPT_INTRO:
			String nIntroText = g_MainCanvas.g_Scenario_nMemIdScript;
			// The background is set black when the count is 0 and white when it is 1. Once the
			// count passes 35 it is reset to 0 and the run resumes.
			switch( g_GameState.g_nGame.nCommentaryCnt )
			{
			case 0:
				g_GameState.StateGame_EffectMgr_SetBGEffect( g_HU2D.HU2D_MAKERGB(0,0,0) );
				break;
			case 1:
				g_GameState.StateGame_EffectMgr_SetBGEffect( g_HU2D.HU2D_MAKERGB(255,255,255) );
				break;
			}
			g_GameState.g_nGame.nCommentaryCnt++;
			if( g_GameState.g_nGame.nCommentaryCnt > 35 )
			{
				g_GameState.g_nGame.nCommentaryCnt = 0;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			bResert = false;
			break;

		case _SCRIPT_ACTION_CHANGE:            
			// Resumes when WookSpr_SetNextFrame returns true for the selected entity's sprite.
			if(  g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stSpriteMgr[g_MainCanvas.g_Scenario_nSelectIndex.nEntityIndex], g_MainCanvas.g_Scenario_nSelectIndex.stSprite ) == true ){
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;              
		case _SCRIPT_CHARACTER_IMOTICON:            
			if( g_WookSpr.WookSpr_SetNextFrame( g_Entity.g_EntityMgr.stEmoticonSprMgr, g_MainCanvas.g_Scenario_nSelectIndex.stEmoticon.stSprite ) == true ){
				g_MainCanvas.g_Scenario_nSelectIndex.stEmoticon.isEmoticonOn = false;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;             

		case _SCRIPT_PUZZLE_END:
			// Waits until puzzle mode is off, then resumes and switches the hero's state machine.
			if( g_MainCanvas.g_Scenario_isPuzzle == false )
			{
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
				g_FSM.FSM_ChangeState( g_Hero.g_HeroMemID.pFsm_Class,g_Hero.g_HeroMemID.stFsm, 1 );
			}
			break;

		case _SCRIPT_KALAD_DIE:
			KALAD pData = (KALAD) g_MainCanvas.g_Scenario_nSelectIndex.nExtraDataID;

			if( pData.isDie == true )
			{
				g_MainCanvas.g_Scenario_nSelectIndex.isLive = false;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
				g_MainCanvas.g_Scenario_nCounter.value = 0;
				g_MainCanvas.g_Scenario_nScenarioState = 1;
			}
			break; 

		case _SCRIPT_WEAPON_CHANGE :
			HERO Temp = ((HERO)  g_Hero.g_HeroMemID.nExtraDataID);
			// A weapon-change animation in progress freezes game time and plays on a black
			// background. When it finishes, time runs again and the animation is marked idle with
			// -1; with no animation running, the script resumes at once.
			if( Temp.stWeaponChangeSpr.nCurrentAct > 0 )
			{
				g_GameState.g_nGame.IsTimeStop = true;
				g_GameState.StateGame_EffectMgr_SetBGEffect( g_HU2D.HU2D_MAKERGB(0,0,0) );
				boolean check = g_WookSpr.WookSpr_SetNextFrame( g_GameState.g_nGame.stEffectMng_stEffectSpr[6], Temp.stWeaponChangeSpr );         

				if( check == true )
				{
					g_GameState.g_nGame.IsTimeStop  = false;
					Temp.stWeaponChangeSpr.nCurrentAct = -1;
					CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
				}   
			}
			else
			{
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;              
		case _SCRIPT_INTRO_HOTDOG:
			// Counts up to 32; on the following call it resets the commentary count and resumes.
			if( g_MainCanvas.g_Scenario_nCounter.value < 32 ){
				g_MainCanvas.g_Scenario_nCounter.value++;
			}
			else{
				g_GameState.g_nGame.nCommentaryCnt= 0;
				CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0,false );
			}
			break;    

		default :              
			// With no paused command handled above, the camera follows the hero unless it is
			// locked or the world is 32 or 33.
			if( g_MainCanvas.g_Scenario_isCameraSet == false )           
			{
				if( g_PublicFunc.m_sSaveData.nWorldIndex != 32 &&
						g_PublicFunc.m_sSaveData.nWorldIndex != 33 )
					g_Entity.Entity_SetCamera( g_Hero.g_HeroMemID );
			}

			break;  
		}
		return bResert;
	}	   

	/**
	 * Resumes the run in skip mode again and again, so timed and animated commands finish at once.
	 * The loop stops only when the paused command is a monster count, a puzzle end, a screen
	 * change or a world-map load. Ending a script does not stop it: the current command becomes
	 * none, and the next call starts the script of the following event.
	 */
	public void Script_Skip_Speech( int num )
	{
		while( g_MainCanvas.g_Scenario_nCurrentCmd != _SCRIPT_MONSTER_NUM &&
				g_MainCanvas.g_Scenario_nCurrentCmd != _SCRIPT_PUZZLE_END &&
				g_MainCanvas.g_Scenario_nCurrentCmd != _SCRIPT_SCREEN_CHANGE &&
				g_MainCanvas.g_Scenario_nCurrentCmd != _SCRIPT_LOAD_WORLDMAP ) 
		{
			CallScript( g_PublicFunc.m_sSaveData.nCurEvent, 0 ,true);
		}
	}

}
