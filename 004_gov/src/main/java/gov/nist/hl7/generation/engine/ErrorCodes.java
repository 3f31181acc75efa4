package gov.nist.hl7.generation.engine;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Builds an errorCodes XML document from table files. For every table read,
 * one Item is written whose Code lies beyond the codes already used in that
 * table. Numeric codes continue after the highest number; alpha codes start
 * at T and move to the next letter.
 */
public class ErrorCodes
{
  /**
   * Table kind constants; none of the methods here read them.
   */
  public static final int HL7TABLE = 1;
  public static final int USERTABLE = 2;
  public static final int LOCALTABLE = 3;
  public static final int EXTERNALTABLE = 4;

  private String tablesFileIn = null;
  private StringBuffer tablesFileOut = null;
  private int tableIndex = 0;
  private PrintWriter outWriter = null;
  private int maxErrorNumber = 0;
  private String maxErrorChars = "";

  /**
   * Opens the output file and starts the errorCodes document.
   *
   * @param outFile name of output error codes file
   *
   * @exception IOException if the output file cannot be opened.
   */
  public ErrorCodes ( String outFile )
    throws IOException {
    this.outWriter = new PrintWriter ( new BufferedWriter ( new FileWriter (
                                                              outFile ) ) );
    String header = getHeader();
    this.tablesFileOut = new StringBuffer();
    this.tablesFileOut.append ( header );
  }

  /**
   * Adds an error code table for each table found in the input file.
   *
   * @param inFile name of input table file
   *
   * @exception IOException if there is an error reading the input file.
   */
  public void addErrorCodes ( String inFile )
    throws IOException {
    // Each input file is scanned from its start, so the table cursor is reset before loading.
    this.tableIndex = 0;
    loadTables ( inFile );
    String table = nextTable();

    // nextTable returns the empty string once no closing tag remains, which ends the loop.
    while ( ! "".equals ( table ) ) {
    	String newTable = getErrorTable ( table );
    	tablesFileOut.append ( newTable );
    	tablesFileOut.append("\n");
      table = nextTable();
    }
  }

  /**
   * Write the new error codes.
   *
   */
  public void saveErrorCodes() {
    tablesFileOut.append ( getTrailer() );

    // Nothing reaches the file until this point; every table is kept in memory until then, and the
    // writer is closed so it cannot be saved twice.
    this.outWriter.println ( tablesFileOut );
    this.outWriter.close();
  }

  private void loadTables ( String inFile )
    throws IOException {
    this.tablesFileIn = getFile ( inFile );
  }

  private String getFile ( String filename )
    throws IOException {
    int read = 0;
    int start = 0;
    int max = 512;
    char[] tmpBuf = new char[max];
    StringBuffer fileBuf = new StringBuffer();
    BufferedReader reader = null;

    reader = new BufferedReader ( new FileReader ( filename ) );

    // Reads in 512-char chunks; read is -1 only at end of file, and a partial chunk appends only
    // the chars actually read.
    while ( read != -1 ) {
      read = reader.read ( tmpBuf, start, max );

      if ( read == -1 )
        break;

      fileBuf.append ( tmpBuf, start, read );
    }

    reader.close();

    return ( new String ( fileBuf ) );
  }

  private String getHeader() {
    StringBuilder sb = new StringBuilder();
    sb.append (
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + System
      .getProperty ( "line.separator" ) );
    sb.append (
      "<errorCodes xmlns=\"http://www.nist.gov/hl7/errorCodes\">"
      + System.getProperty ( "line.separator" ) );

    return ( sb.toString() );
  }

  private String getTrailer() {
    return ( "</errorCodes>" + System.getProperty ( "line.separator" ) );
  }

  /**
   * Finds the next Table element from tableIndex. The end tag search decides termination, so text
   * after the last closing tag is ignored.
   */
  private String nextTable() {
    String startOfTable = "<Table";
    String endOfTable = "</Table>";
    int start = tablesFileIn.indexOf ( startOfTable, this.tableIndex );
    int end = tablesFileIn.indexOf ( endOfTable, this.tableIndex );

    if ( end < 0 )
      return ( "" );

    // Moves end past the closing tag so the substring includes it, and the cursor resumes right
    // after it.
    end += endOfTable.length();

    String table = tablesFileIn.substring ( start, end );
    this.tableIndex = end;

    return ( table );
  }

  /**
   * Cursor into the current table for nextItem; nextItem puts it back to 0 once the table has no
   * more items, so the next table starts from the top.
   */
  private int itemIndex = 0;

  /**
   * Copies the opening Table tag, then appends one Item whose Code is beyond every code seen in
   * the table. A table is expected to hold at least one Item, since the tag is cut off just
   * before the first one.
   */
  private String getErrorTable ( String table ) {
    StringBuffer errorTable = new StringBuffer();
    String itemStart = "<Item";
    int itemLoc = table.indexOf ( itemStart );
    String tableTag = table.substring ( 0, itemLoc );
    errorTable.append ( tableTag );
    // Maximums are per table; they are reset so codes from one table never carry into the next.
    this.maxErrorNumber = 0;
    this.maxErrorChars = "";
    String errorCode = "";

    String item = nextItem ( table );

    while ( ! "".equals ( item ) ) {
      String itemCode = getItemCode ( item );
      // Only the result for the last item is kept, but getErrorCode tracks the maximum in fields,
      // so it is the maximum over all items.
      errorCode = getErrorCode ( itemCode );
      item = nextItem ( table );
    }

    item = getItem ( errorCode, "The Code is Invalid so this Value is not significant" );
    errorTable.append ( item );
    String endOfTable = "</Table>";
    errorTable.append ( endOfTable );

    return ( new String ( errorTable ) );
  }

  private String nextItem ( String table ) {
    String itemLabel = "<Item";
    int start = table.indexOf ( itemLabel, this.itemIndex );

    if ( start < 0 ) {
      this.itemIndex = 0;
      return ( "" );
    }

    // The search prefers a closing Item tag and falls back to a self-closing end. The item text
    // stops one char before either, which still contains the Code attribute.
    int next = table.indexOf ( "</Item>", start + itemLabel.length() );

    if ( next < 0 )
      next = table.indexOf ( "/>", start + itemLabel.length() );

    if ( next < 0 ) {
      this.itemIndex = 0;
      return ( "" );
    }

    String item = table.substring ( start, next - 1 );
    this.itemIndex = next;

    return ( item );
  }

  private String getItemCode ( String item ) {
    // Takes the first quoted value after the first "Code" in the item, for example Code="12" gives
    // 12.
    int index = item.indexOf ( "Code" );
    int start = item.indexOf ( "\"", index );
    int end = item.indexOf ( "\"", start + 1 );
    String code = item.substring ( start + 1, end );

    return ( code );
  }

  /**
   * Numeric codes keep maxErrorNumber one above the largest value seen: with codes 3, 7 and 5 it
   * ends at 8. Any other code goes to the letter branch, where len is its length.
   */
  private String getErrorCode ( String itemCode ) {
    double itemValue = 0;
    int len = 0;
    boolean itemIsNumber = false;

    try {
      itemValue = ( new Double ( itemCode ) ).doubleValue();
      itemIsNumber = true;
    }
    catch ( NumberFormatException e ) {
      len = itemCode.length();
    }

    if ( itemIsNumber ) {
      // The cast drops any fraction, so 7.9 counts as 7 and gives 8.
      if ( ( int ) itemValue >= this.maxErrorNumber )
        this.maxErrorNumber = ( int ) itemValue + 1;

      return ( String.valueOf ( this.maxErrorNumber ) );
    }

    // The first letter code in a table starts from T, so a code made of T becomes U repeated to
    // the code's length.
    if ( "".equals ( this.maxErrorChars ) )
      this.maxErrorChars = getNewCode ( len, 'T' );

    // When the current candidate is not above this code, ignoring case, the next letter after this
    // code's first char is taken instead. For example, with AB the candidate is UU, which is
    // already above, so it stays; with ZZ it is ZZZ.
    if ( this.maxErrorChars.compareToIgnoreCase ( itemCode ) <= 0 ) {
      char errChar = itemCode.charAt ( 0 );
      this.maxErrorChars = getNewCode ( len, errChar );
    }

    return ( this.maxErrorChars );
  }

  /**
   * Repeats the letter after errChar len times. If no next letter exists (after Z the base-36
   * digit is gone), it repeats errChar and one char more, so Z at length 2 gives ZZZ.
   */
  private String getNewCode ( int len, char errChar ) {
    StringBuffer b = new StringBuffer();
    int j = Character.digit ( errChar, 36 );
    char newChar = Character.toUpperCase ( Character.forDigit ( j + 1, 36 ) );

    if ( ! Character.isLetter ( newChar ) ) {
      newChar = errChar;
      len++;
    }

    for ( int i = 0; i < len; i++ )
      b.append ( newChar );

    return ( new String ( b ) );
  }

  private String getItem ( String code, String value ) {
    return ( "<Item Code=\"" + code + "\" Value = \"" + value + "\"/>" );
  }

}
