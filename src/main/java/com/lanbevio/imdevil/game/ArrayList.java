/*
 * Implements a singly linked list in which each node holds one ArrayList_AppendData and a next
 * link. Only the head node's m_count tracks the item count. appendData walks to the tail and links
 * a new node, returning the head, or the new node when the list was empty. getData uses 1-based
 * positions, while GetAt and GetAtID are 0-based wrappers over it. deleteData(1) returns the next
 * node as the new head and moves the count onto it, so callers must replace their head reference
 * with the returned value.
 */
package com.lanbevio.imdevil.game;

class ArrayList 
{	
	/**
	 * Follows m_idNext until a node has none, so the cost grows with list length.
	 */
	public ArrayList getLastData()
	{
		ArrayList pNode = this;
		
		for(;pNode!=null;)
		{
			if(pNode.m_idNext != null)
				pNode = pNode.m_idNext;
			else
				break;
		}
		
		return pNode;
	}
	
	/**
	 * A null head yields a new node with count 1. Otherwise the head's count is incremented and
	 * the head is returned.
	 */
	public static ArrayList appendData(ArrayList idHead, ArrayList_AppendData idAppendData)
	{
		ArrayList pLastItem = null;
		if(idHead!=null)
		{
			pLastItem = idHead.getLastData();
			if(pLastItem == null)
				return null;
		}
		
		ArrayList idNewItem = new ArrayList();
		if(idNewItem == null)
			return null;
		
		ArrayList pNewItem = idNewItem;
		
		pNewItem.m_count = 0;
		pNewItem.m_idData = idAppendData;
		pNewItem.m_idNext = null;

		if(pLastItem == null)
		{
			pNewItem.m_count ++ ;
			return idNewItem;
		}
		else
		{
			ArrayList pHead = idHead;
			pHead.m_count ++ ;
			pLastItem.m_idNext = idNewItem;
		}

		return idHead;
	}

	
	// return data or return NULL (not has)
	public ArrayList getData(int index)
	{
		// Index 1 returns this node, and index 3 follows two links. The method returns null if the
		// chain ends first.
		if(index < 1)
			return null;
		
		ArrayList idSelect = this;
		for(int i=1;i<index;i++)
		{
			ArrayList pSelect = idSelect;
			idSelect = pSelect.m_idNext;
			if(idSelect == null && (i < index))
				return null;
		}
		
		return idSelect;
	}
	
	// return next item's id or return NULL (not has). 
	public ArrayList deleteData(int index)
	{
		if(index < 1)
			return this;
		
		// The next node becomes the head and inherits the count minus one. For example, a head
		// with count 3 leaves a new head with count 2.
		if(index == 1)
		{
			ArrayList idDelItem = getData(index);
			ArrayList pDelItem = idDelItem;
			
			ArrayList idNextItem = pDelItem.m_idNext; 
			if(idNextItem!=null)
			{
				ArrayList pNextItem = idNextItem;
				pNextItem.m_count = pDelItem.m_count -1;
			}
			m_count -- ;
			pDelItem.m_idData = null;
			
			return idNextItem;
		}

		{
			// Requires an index no larger than the item count, because the previous node and its
			// successor are dereferenced without null checks.
			ArrayList idPrevItem = getData(index-1);
			ArrayList pPrevItem = idPrevItem;
			ArrayList idDelItem = pPrevItem.m_idNext;
			ArrayList pDelItem = idDelItem;
			ArrayList idNextItem = pDelItem.m_idNext;
			
			m_count -- ;
			pPrevItem.m_idNext = idNextItem;
			pDelItem.m_idData = null;
		}
		
		
		return this;
	}
	
	/**
	 * Deletes the first item repeatedly, nulling each node's data, until deleteData returns null.
	 * The method therefore returns null.
	 */
	public ArrayList clearData()
	{
		ArrayList idHead= this;
		
		for(;idHead!=null;)
			idHead = idHead.deleteData(1);

		return idHead;
		
	}
	
	public ArrayList_AppendData GetAt(int pos)
	{
		// Positions are 0-based here: pos 0 maps to getData(1), the head's data. An out-of-range
		// pos returns null.
		ArrayList idArray = getData(pos+1);
		if(idArray == null) 
			return null;
		ArrayList pSelect = idArray;
		ArrayList_AppendData data = pSelect.m_idData;
		if(pSelect == null) 
			data = null;
		
		return data;
	}
	
	public ArrayList_AppendData GetAtID(int pos)
	{
		ArrayList_AppendData data = null;
		
		ArrayList idArray = getData(pos+1);
		if(idArray != null) 
		{
			ArrayList pSelect = idArray;
			if(pSelect != null)
				data = pSelect.m_idData;
		}
		
		return data;
	}
	
	/**
	 * Meaningful on the head node only; deleteData(1) moves it to the new head.
	 */
	int m_count;
	
	ArrayList m_idNext;
	
	ArrayList_AppendData m_idData;
}
