<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns an implementation profile (HL7v2xConformanceProfile) into one HL7 v2 XML message
     (urn:hl7-org:v2xml), for gov.nist.hl7.generation.MessageGeneration.

     Population, per transform:
     - segmentCardinality, fieldCardinality: 0 gives the minimum repetitions, 1 the maximum (a Max
       of * counts as cardinalityUpperbound), anything else a random count between them;
     - RE_Usage: the chance that an RE or O element is put in (0, 0.5 or 1). R elements are always
       put in, X and C elements never. A composite put in with no R part gets its first RE part.
     The elements above the element with the error are put in, each with its first RE or O part
     off the error's path.
     Values: the element's ConstantValue, else its DataValues@ExValue, else the MSH values taken
     from the profile (separators, MSH.9 from MsgType, EventType and MsgStructID, MSH.12 from
     HL7Version), else a value of the datatype; cut to the element's Length.
     Field names come from the sequence numbers file (SegName, FieldName, SeqNum), else from the
     field's position. Components and subcomponents are named by position.

     Error, only when valid is 'false', at the element named by namedSegment, namedField,
     namedComponent and namedSubComponent:
     - RUsageError: the R element is left out; XUsageError: the X element is put in once;
     - minSegCardError, minFieldCardError: one repetition fewer than Min;
     - maxSegCardError, maxFieldCardError: one repetition more than Max;
     - lengthError: the value is one character longer than Length;
     - tableError: the value is no code of the element's Table.
     A parameter set to 0 asks for no error. msgCount is not read: one message is made. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:math="java:java.lang.Math"
    xmlns:g="urn:local:generation" xmlns="urn:hl7-org:v2xml"
    exclude-result-prefixes="xs math g">

  <xsl:output method="xml" indent="yes" encoding="UTF-8"/>

  <xsl:param name="sequencenumbers" select="''"/>
  <xsl:param name="valid" select="'true'"/>
  <xsl:param name="msgCount" select="'1'"/>
  <xsl:param name="segmentCardinality" select="'0.5'"/>
  <xsl:param name="fieldCardinality" select="'0.5'"/>
  <xsl:param name="RE_Usage" select="'0.5'"/>
  <xsl:param name="RUsageError" select="'0'"/>
  <xsl:param name="XUsageError" select="'0'"/>
  <xsl:param name="minSegCardError" select="'0'"/>
  <xsl:param name="maxSegCardError" select="'0'"/>
  <xsl:param name="minFieldCardError" select="'0'"/>
  <xsl:param name="maxFieldCardError" select="'0'"/>
  <xsl:param name="lengthError" select="'0'"/>
  <xsl:param name="tableError" select="'0'"/>
  <xsl:param name="namedSegment" select="''"/>
  <xsl:param name="namedField" select="''"/>
  <xsl:param name="namedComponent" select="''"/>
  <xsl:param name="namedSubComponent" select="''"/>
  <xsl:param name="cardinalityUpperbound" select="3"/>

  <xsl:variable name="def" select="/HL7v2xConformanceProfile/HL7v2xStaticDef"/>
  <xsl:variable name="seqNums" select="if (string($sequencenumbers) != '') then document(string($sequencenumbers))//*:FieldElement else ()"/>
  <xsl:variable name="errors" select="string($valid) = 'false' and string($namedSegment) != ''"/>
  <xsl:variable name="named" select="(string($namedSegment), string($namedField), string($namedComponent), string($namedSubComponent))"/>
  <xsl:variable name="now" select="format-dateTime(current-dateTime(), '[Y0001][M01][D01][H01][m01][s01]')"/>

  <xsl:template match="/">
    <xsl:element name="{$def/@MsgStructID}">
      <xsl:apply-templates select="$def/(Segment | SegGroup)"/>
    </xsl:element>
  </xsl:template>

  <xsl:template match="SegGroup">
    <xsl:variable name="group" select="."/>
    <xsl:for-each select="1 to g:count($group)">
      <xsl:element name="{$def/@MsgStructID}.{$group/@Name}">
        <xsl:apply-templates select="$group/(Segment | SegGroup)"/>
      </xsl:element>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="Segment">
    <xsl:variable name="segment" select="."/>
    <xsl:for-each select="1 to g:count($segment)">
      <xsl:element name="{$segment/@Name}">
        <xsl:apply-templates select="$segment/Field"/>
      </xsl:element>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="Field | Component | SubComponent">
    <xsl:variable name="element" select="."/>
    <xsl:variable name="name" select="if (self::Field) then concat(../@Name, '.', g:seq(.))
        else concat(../@Datatype, '.', count(preceding-sibling::*[name() = name(current())]) + 1)"/>
    <xsl:for-each select="1 to g:count($element)">
      <xsl:element name="{$name}">
        <xsl:choose>
          <xsl:when test="$element/(Component | SubComponent)">
            <xsl:apply-templates select="$element/(Component | SubComponent)"/>
          </xsl:when>
          <xsl:otherwise>
            <xsl:value-of select="g:value($element)"/>
          </xsl:otherwise>
        </xsl:choose>
      </xsl:element>
    </xsl:for-each>
  </xsl:template>

  <!-- The sequence number of a field in its segment -->
  <xsl:function name="g:seq" as="xs:string">
    <xsl:param name="field"/>
    <xsl:sequence select="string(($seqNums[@SegName = $field/../@Name and @FieldName = $field/@Name]/@SeqNum,
        count($field/preceding-sibling::Field) + 1)[1])"/>
  </xsl:function>

  <!-- The names of the segment, field, component and subcomponent of a profile element -->
  <xsl:function name="g:path" as="xs:string*">
    <xsl:param name="e"/>
    <xsl:sequence select="(string($e/ancestor-or-self::Segment[1]/@Name), string($e/ancestor-or-self::Field[1]/@Name),
        string($e/ancestor-or-self::Component[1]/@Name), string($e/ancestor-or-self::SubComponent[1]/@Name))"/>
  </xsl:function>

  <!-- Whether the element is the one that gets the error -->
  <xsl:function name="g:target" as="xs:boolean">
    <xsl:param name="e"/>
    <xsl:variable name="path" select="g:path($e)"/>
    <xsl:sequence select="$errors and not($e/self::SegGroup) and (every $i in 1 to 4 satisfies $path[$i] = $named[$i])"/>
  </xsl:function>

  <!-- Whether the element holds, or is, the one that gets the error -->
  <xsl:function name="g:onPath" as="xs:boolean">
    <xsl:param name="e"/>
    <xsl:variable name="path" select="g:path($e)"/>
    <xsl:sequence select="$errors and (if ($e/self::SegGroup) then exists($e//Segment[@Name = $namedSegment])
        else (every $i in 1 to 4 satisfies ($path[$i] = '' or $path[$i] = $named[$i])))"/>
  </xsl:function>

  <!-- How many times the element is put in the message -->
  <xsl:function name="g:count" as="xs:integer">
    <xsl:param name="e"/>
    <xsl:variable name="segment" select="exists($e/(self::Segment | self::SegGroup))"/>
    <xsl:variable name="min" select="if ($e/@Min) then xs:integer($e/@Min) else 0"/>
    <xsl:variable name="max" select="if ($e/@Max = '*') then xs:integer($cardinalityUpperbound) else if ($e/@Max) then xs:integer($e/@Max) else 1"/>
    <xsl:variable name="lo" select="max(($min, 1))"/>
    <xsl:variable name="hi" select="max(($lo, $max))"/>
    <xsl:variable name="p" select="number(if ($segment) then $segmentCardinality else if ($e/self::Field) then $fieldCardinality else 0)"/>
    <xsl:variable name="card" select="if ($p = 0) then $lo else if ($p = 1) then $hi else $lo + xs:integer(floor(math:random() * ($hi - $lo + 1)))"/>
    <xsl:variable name="target" select="g:target($e)"/>
    <xsl:choose>
      <xsl:when test="$target and number($RUsageError) != 0 and $e/@Usage = 'R'">0</xsl:when>
      <xsl:when test="$target and number($XUsageError) != 0 and $e/@Usage = 'X'">1</xsl:when>
      <xsl:when test="$target and number(if ($segment) then $minSegCardError else $minFieldCardError) != 0 and $e/@Min">
        <xsl:sequence select="max((0, $min - 1))"/>
      </xsl:when>
      <xsl:when test="$target and number(if ($segment) then $maxSegCardError else $maxFieldCardError) != 0 and $e/@Max != '*'">
        <xsl:sequence select="$max + 1"/>
      </xsl:when>
      <xsl:when test="g:onPath($e)">
        <xsl:sequence select="$card"/>
      </xsl:when>
      <xsl:when test="$e/@Usage = 'R'">
        <xsl:sequence select="$card"/>
      </xsl:when>
      <xsl:when test="$e/@Usage = ('RE', 'O') and (math:random() &lt; number($RE_Usage) or g:needed($e))">
        <xsl:sequence select="$card"/>
      </xsl:when>
      <xsl:otherwise>0</xsl:otherwise>
    </xsl:choose>
  </xsl:function>

  <!-- The first RE or O part of a composite with no R part, which is put in so that the
       composite is not empty; and the first RE or O part off the path of an error, so that an
       element above the error keeps a content of its own -->
  <xsl:function name="g:needed" as="xs:boolean">
    <xsl:param name="e"/>
    <xsl:variable name="parts" select="$e/../*[name() = name($e)][@Usage = ('RE', 'O')]"/>
    <xsl:sequence select="not($e/(self::Segment | self::SegGroup)) and (not($e/../*[name() = name($e)][@Usage = 'R']) and $parts[1] is $e
        or g:onPath($e/..) and not(g:target($e/..)) and $parts[not(g:onPath(.))][1] is $e)"/>
  </xsl:function>

  <!-- The value of a leaf element, with the length or table error if it is the target -->
  <xsl:function name="g:value" as="xs:string">
    <xsl:param name="e"/>
    <xsl:variable name="length" select="if ($e/@Length) then xs:integer($e/@Length) else 0"/>
    <xsl:variable name="v" select="g:rawValue($e)"/>
    <xsl:variable name="cut" select="if ($length &gt; 0) then substring($v, 1, $length) else $v"/>
    <xsl:choose>
      <xsl:when test="g:target($e) and number($lengthError) != 0 and $length &gt; 0">
        <xsl:sequence select="concat($cut, string-join(for $i in string-length($cut) to $length return 'X', ''))"/>
      </xsl:when>
      <xsl:when test="g:target($e) and number($tableError) != 0 and $e/@Table">
        <xsl:sequence select="substring('###', 1, if ($length &gt; 0) then $length else 3)"/>
      </xsl:when>
      <xsl:otherwise>
        <xsl:sequence select="$cut"/>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:function>

  <xsl:function name="g:rawValue" as="xs:string">
    <xsl:param name="e"/>
    <xsl:variable name="field" select="$e/ancestor-or-self::Field[1]"/>
    <xsl:variable name="msh" select="if ($e/ancestor::Segment[1]/@Name = 'MSH') then xs:integer(g:seq($field)) else 0"/>
    <xsl:variable name="position" select="count($e/preceding-sibling::*[name() = name($e)]) + 1"/>
    <xsl:variable name="datatype" select="string($e/@Datatype)"/>
    <xsl:sequence select="
        if ($e/@ConstantValue) then string($e/@ConstantValue)
        else if ($e/DataValues/@ExValue) then string(($e/DataValues/@ExValue)[1])
        else if ($msh = 1) then '|'
        else if ($msh = 2) then '^~\&amp;'
        else if ($msh = 9 and $e/self::Component) then string(($def/@MsgType, $def/@EventType, $def/@MsgStructID)[$position])
        else if ($msh = 10) then concat('NIST', substring($now, 3), xs:integer(floor(math:random() * 1000)))
        else if ($msh = 12 and $e/self::Component and $position = 1) then string($e/ancestor::HL7v2xConformanceProfile/@HL7Version)
        else if ($datatype = ('DTM', 'TS')) then $now
        else if ($datatype = 'DT') then substring($now, 1, 8)
        else if ($datatype = 'TM') then substring($now, 9, 6)
        else if ($datatype = ('NM', 'SI')) then '1'
        else translate($e/@Name, ' -/().,''', '')"/>
  </xsl:function>
</xsl:stylesheet>
