/*
 * Parses an XML word book from a stream into one static list of WordItem entries shared by every
 * caller. loadWords fills the list, and getWordCount and getWords read it afterwards. Each element
 * child of the first book element becomes one item, numbered by its position.
 */
package com.teltebex.words.toefl;

import android.util.Log;

import com.teltebex.tool.AdConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import filelog.io.util.FileLogger;

public final class BookParser 
{
	private static List<WordItem> wordList = new ArrayList<WordItem>();
	public static int getWordCount()
	{
		return wordList.size();
	}
	
	public static boolean loadWords(InputStream stream)
	{
		try
		{
			// Clearing first means a reload replaces the list instead of appending to it. If
			// parsing or the book lookup fails, the list is left empty.
			wordList.clear();
			
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = db.parse(stream);
			Element element = doc.getDocumentElement();
			// Only the first book element is read. If there is none, item(0) is null, and the
			// resulting exception is caught below, so the method returns false.
			NodeList nl = element.getElementsByTagName("book").item(0).getChildNodes();
			
			for(int i = 0; i < nl.getLength(); i++)
			{
				Node node = nl.item(i);
				if(node.getNodeType() != Node.ELEMENT_NODE)
				{
					continue;
				}
				Element child = (Element)node;
				WordItem item = new WordItem();
				// Only element children are counted, so whitespace and comment nodes leave no
				// gaps: the third element child gets index 2 whatever text surrounds it.
				item.index = wordList.size();
				item.english = child.getAttribute("english");
				item.chinese = child.getAttribute("chinese");
				item.marked = false;
				wordList.add(item);
			}
			
			return true;
		}
		catch(Exception e)
		{
			// A failure is written to the file log and to the console, but the caller sees it only
			// as false.
			String error = Log.getStackTraceString(e);
			FileLogger.append(AdConfig.logDir, AdConfig.logFileName, error);
			
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static List<WordItem> getWords()
	{
		// Returns the live list itself, so items changed through it are the ones later reads see,
		// and the next loadWords clears it.
		return wordList;
	}
}
