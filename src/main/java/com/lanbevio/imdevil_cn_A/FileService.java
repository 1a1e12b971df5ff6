/*
 * Saves and loads string values as app-private files named by key, through the Context given at
 * construction. Every failure is absorbed: a failed save is only logged, and a failed read returns
 * null, a missing key included.
 */
package com.lanbevio.imdevil_cn_A;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Small key/value store: each key is a private file holding its value as UTF-8 text.
 */
public class FileService
{
	Context m_Context;

	public FileService(Context context)
	{
		m_Context = context;
	}

	public void saveFilePegasus(String key, String value)
	{
		try
		{
			// MODE_PRIVATE replaces any earlier value stored under the same key.
			FileOutputStream fos = m_Context.openFileOutput(key, Context.MODE_PRIVATE);
			fos.write(value.getBytes("UTF-8"));
			fos.close();
		}
		catch(Exception e)
		{
			MagicView.logout("saveFilePegasus failed " + key);
		}
	}

	/** The value saved under key, or null if there is none */
	public String readFilePegasus(String key)
	{
		try
		{
			FileInputStream fis = m_Context.openFileInput(key);
			byte[] b = new byte[fis.available()];
			fis.read(b);
			fis.close();
			return new String(b, "UTF-8");
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
