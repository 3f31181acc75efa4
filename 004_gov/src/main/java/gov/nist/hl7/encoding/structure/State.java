/*
 * Matches the message's sequence of segment ids against the profile's message structure by
 * recursive descent and turns the match into XML. The root constructor stores the structure table,
 * the data type and the three-letter segment ids in static fields, then builds one State per
 * profile element, recursing into groups through the structure table. buildXml calls activateState
 * on the root; this moves a shared static cursor, segListIdx, forward as segments match and back
 * when a group fails. The EncodingNode tree it returns is written as elements in the
 * urn:hl7-org:v2xml namespace. Because cursor and lists are static, constructing a new root resets
 * them for every existing tree.
 */
package gov.nist.hl7.encoding.structure;

import gov.nist.hl7.Constants;
import gov.nist.hl7.core.encoding.bar2xml.Bar2XmlException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public class State {
	
	private String					name;	
	private LinkedList<State>		next = null;	
	private boolean					isGroup;	
	private boolean					isRequired = false;	
	private boolean					isRepeating = false;	
	private static Hashtable		structure;	
	private static int				segListIdx = -1;
	private static LinkedList<String>	segList;
	private static Constants.Bar2XmlType	type;
	
	protected State(String name, Hashtable structure, Constants.Bar2XmlType dataType, BufferedReader buf) throws IOException{
		State.structure = structure;
		this.name = name;		
		this.isGroup = true;		
		this.next = new LinkedList<State>();
		State.segList = new LinkedList<String>();
		setType(dataType);
		setSegments(buf);
		// The root's children are ProfileElementCard entries stored in the table under the message
		// structure id.
		Vector root = (Vector) structure.get(name);
		for(int i = 0; i < root.size(); i++) {
			this.next.add(new State((ProfileElementCard) root.elementAt(i)));
		}		
	}
	
	private State(ProfileElementCard element){		
		// Any max other than "1" (for example "*") makes the element repeating; only usage "R"
		// makes it required.
		if(!element.getMax().equals("1")){
			this.isRepeating = true;
		}					
		if(element.getUsage().equals("R")){
			this.isRequired = true;
		}		
		if(element.isType(1)){
			this.name = element.getName();
			this.isGroup = false;
		} else if(element.isType(0)) {
			this.name = element.getName();
			this.isGroup = true;			
			Vector children = (Vector) structure.get(this.name);
			this.next = new LinkedList<State>();
			for(int i = 0; i < children.size(); i++) {
				next.add(new State((ProfileElementCard) children.elementAt(i)));
			}
		}
	}
	
	protected void printState(String whitespace) {		
		System.out.println(whitespace + name);		
		if(this.next != null) {
			for(int i = 0; i < next.size(); i++) {
				State tmp = (State) next.get(i);
				tmp.printState(whitespace + " ");
		}
    }
}
	
	private void setType(Constants.Bar2XmlType arg){			
		State.type = arg;						
	}
	
	/**
	 * Keeps only the first three characters of each line, MSH included; lines shorter than three
	 * characters are dropped, and the cursor restarts at 0.
	 */
	private void setSegments(BufferedReader buf) throws IOException{
		
		String line = "";
		State.segList.clear();
		State.segListIdx = 0;
		
		while((line = buf.readLine()) != null){							
			if (line.length() >= 3){
				segList.addLast(line.substring(0, 3));
			}
		  }    
	}
		
	protected XmlObject buildXml() throws Bar2XmlException{		
		
		XmlObject result = XmlObject.Factory.newInstance();		
		Vector <EncodingNode> v = activateState(0);
		XmlCursor cur = result.newCursor();
		
		// The root never repeats, so it yields at most one node; an empty result means nothing
		// matched, and the message reports cursor position over segment count, e.g. "0/5".
		if(v.size() == 1 ){
			
			EncodingNode root = v.elementAt(0);
			cur.toNextToken();
			cur.beginElement(root.getName(), "urn:hl7-org:v2xml");

			if (root.hasChildren()){				
				Iterator<EncodingNode>it = root.getChildren();
				while (it.hasNext()){
				  // push and pop return the cursor to just before the parent's end, so each child
				  // is inserted after its previous sibling.
				  cur.push();
				  processNode(cur, it.next());
				  cur.pop();					
				}
			}
		}
		else throw new Bar2XmlException("Could not parse er7 file, " + this.getIndex() +"/" + this.getSegCount());
		
		cur.toStartDoc();
		// newInstance gives a document fragment, in which XPath steps such as "*:MSH" find
		// nothing, so the tree is handed on as a document.
		try {
			return XmlObject.Factory.parse(cur.getObject().getDomNode());
		} catch (XmlException xmle) {
			throw new Bar2XmlException(xmle.getMessage());
		}
	}	
	
	private void processNode(XmlCursor cur, EncodingNode node) {		

		cur.beginElement(node.getName(), "urn:hl7-org:v2xml");
		if (node.hasChildren()){
		   Iterator<EncodingNode> it = node.getChildren();

		   while (it.hasNext()){
		      cur.push();
		      processNode(cur, it.next());
		      cur.pop();
		   }
		}
	}	
	
	private Vector <EncodingNode> activateState(int repeatCount) throws Bar2XmlException {				
		
		Vector<EncodingNode> result = new Vector<EncodingNode>();
		boolean unget = false;
						
		if (this.isGroup) {
			if (this.next != null) {				
				Vector<EncodingNode> children = new Vector<EncodingNode>();				
				// Saved so that a failing child can rewind the cursor over everything this group
				// consumed.
				int segListBakup = State.segListIdx;

				// The loop also stops when segments run out, so children after the end of input
				// are never checked.
				for (int i = 0; i < this.next.size() && this.getCurSeg() != null; i++) {
					State tmp = (State) this.next.get(i);
									
					if(type != Constants.Bar2XmlType.PROFILE){
						// skip Z segments unless validating against a profile
						while (this.getCurSeg().startsWith("Z")){
							this.getNextSeg();							
							if (this.getCurSeg() == null){
								break;
							}
						}
					}					
					try {
						Vector<EncodingNode> child = tmp.activateState(0);
						if (child != null) {
							children.addAll(child);
						}
					} catch (Bar2XmlException e) {
						// Rethrows only for a required group's later repetition that has matched
						// nothing yet; otherwise the cursor is rewound, e.g. backup 4 and index 7
						// give ungetSeg(3), back to 4.
						if (this.isRequired && repeatCount != 0 && children.size() == 0) {
							throw e;
						}							
						this.ungetSeg(State.segListIdx - segListBakup);
						unget = true;
						break;										
					}
				}
				// After a rewind, any children already matched are discarded, so a partly matched
				// group returns an empty vector.
				if (children.size() > 0 && !unget) {					
					EncodingNode node = new EncodingNode(this.name);
					node.addChildren(children);
					result.add(node);					 
					
					if(this.isRepeating && this.getCurSeg() != null ){
						try{
							// A failing further repetition simply ends the repetitions.
							result.addAll(activateState(repeatCount + 1));
						}
						 catch (Bar2XmlException e) {
							 // no further repetition of this group
						}					
					}					
				}				
			}
		}else if(this.name.equals(this.getCurSeg())) {
				this.getNextSeg();
				EncodingNode node = new EncodingNode(this.name);
				result.add(node);				
			if (this.isRepeating && this.getCurSeg() != null) {
				result.addAll(activateState(repeatCount + 1));
			}			
		} else if (this.isRequired && repeatCount == 0) {			
			throw new Bar2XmlException("Required segment not present " + this.name);
		}
		return result;
	}	
	
	private String getCurSeg() {

		// Returns null past the end, which callers treat as all segments being consumed.
		if (State.segListIdx < State.segList.size()) {
				return (String) State.segList.get(State.segListIdx);
		} else {
				return null;
		}
	}

	private void ungetSeg(int n) {
		State.segListIdx -= n;
	}	

	private void getNextSeg() {
		State.segListIdx += 1;
	}	
		
	protected int getIndex(){return State.segListIdx;}
	
	protected int getSegCount(){return State.segList.size();}

	protected String getName() {
		return this.name;
	}
}
