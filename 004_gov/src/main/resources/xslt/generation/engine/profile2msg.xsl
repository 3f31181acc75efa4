<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns an implementation profile (HL7v2xConformanceProfile) into one HL7 v2 XML message
     (urn:hl7-org:v2xml), for gov.nist.hl7.generation.engine.MessageGenerator (through
     XsltTransform, which passes the options of each message as parameters).

     Population:
     - segmentCardinality, fieldCardinality: 0 gives the minimum repetitions, 1 the maximum (a Max
       of * counts as starValue), anything else a random count between them;
     - RE_Usage, C_Usage, CE_Usage: the chance that an RE or O, C, CE element is put in. R
       elements are always put in, X elements never. A composite put in with no R part gets its
       first RE part. The elements above an element with an error are put in, each with its first
       RE or O part off the error's path;
     - the element named by namedSegment, namedField, namedComponent and namedSubComponent takes
       elementCardinality repetitions (kept between Min and Max), and is put in or left out by
       elementREinclude (true or false) when it is RE.
     Values, in this order: the element's ConstantValue; the configTable Config of the element
       (Segment, Name = field, Qualifier = component, Qualifier2 = subcomponent); the MSH values
       (separators, MSH.7 dateOfMessage, MSH.9 from the profile, MSH.10 messageControlID, MSH.12
       HL7Version); a referenceTable ReferenceData Item of the element; a repositoryTable Item Code
       of the element's Table; DataValues@ExValue; a value of the datatype (TS and DTM:
       dateOfMessage). Where several Items fit, offset chooses one. Values are cut to the Length
       when lengthConstraints is 1.
     Field names come from dataElementsTable (dataElement@name = segment, @itemNo = ItemNo,
     @sequenceNum), else from the field's position.

     Error, only when valid is 'false', at the named element:
     RusageError leaves the R element out, XusageError puts the X element in, minSegCardError and
     minFieldCardError give one repetition fewer than Min, maxSegCardError and maxFieldCardError
     one more than Max, fieldLength, compLength and subCompLength a value one character longer
     than Length, and elementErrorCode 'true' the errorCodesTable code of the element's Table. A
     parameter set to 0 asks for no error. compositeLength is not read. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:math="java:java.lang.Math"
    xmlns:g="urn:local:generation" xmlns="urn:hl7-org:v2xml"
    exclude-result-prefixes="xs math g">

  <xsl:output method="xml" indent="yes" encoding="UTF-8"/>

  <xsl:param name="configTable" select="''"/>
  <xsl:param name="referenceTable" select="''"/>
  <xsl:param name="repositoryTable" select="''"/>
  <xsl:param name="dataElementsTable" select="''"/>
  <xsl:param name="errorCodesTable" select="''"/>
  <xsl:param name="valid" select="'true'"/>
  <xsl:param name="starValue" select="'3'"/>
  <xsl:param name="offset" select="'0'"/>
  <xsl:param name="messageControlID" select="'1'"/>
  <xsl:param name="dateOfMessage" select="'20000101000000'"/>
  <xsl:param name="segmentCardinality" select="'0.5'"/>
  <xsl:param name="fieldCardinality" select="'0.5'"/>
  <xsl:param name="RE_Usage" select="'0.5'"/>
  <xsl:param name="C_Usage" select="'0'"/>
  <xsl:param name="CE_Usage" select="'0'"/>
  <xsl:param name="lengthConstraints" select="'1'"/>
  <xsl:param name="compositeLength" select="'0'"/>
  <xsl:param name="fieldLength" select="'0'"/>
  <xsl:param name="compLength" select="'0'"/>
  <xsl:param name="subCompLength" select="'0'"/>
  <xsl:param name="minSegCardError" select="'0'"/>
  <xsl:param name="maxSegCardError" select="'0'"/>
  <xsl:param name="minFieldCardError" select="'0'"/>
  <xsl:param name="maxFieldCardError" select="'0'"/>
  <xsl:param name="RusageError" select="'0'"/>
  <xsl:param name="XusageError" select="'0'"/>
  <xsl:param name="namedSegment" select="''"/>
  <xsl:param name="namedField" select="''"/>
  <xsl:param name="namedComponent" select="''"/>
  <xsl:param name="namedSubComponent" select="''"/>
  <xsl:param name="elementCardinality" select="''"/>
  <xsl:param name="elementREinclude" select="''"/>
  <xsl:param name="elementErrorCode" select="''"/>

  <xsl:variable name="def" select="/HL7v2xConformanceProfile/HL7v2xStaticDef"/>
  <xsl:variable name="version" select="string(/HL7v2xConformanceProfile/@HL7Version)"/>
  <xsl:variable name="config" select="g:load($configTable)//*:Config"/>
  <xsl:variable name="reference" select="g:load($referenceTable)//*:ReferenceData"/>
  <xsl:variable name="repository" select="g:load($repositoryTable)//*:Table"/>
  <xsl:variable name="dataElements" select="g:load($dataElementsTable)//*:dataElement"/>
  <xsl:variable name="errorCodes" select="g:load($errorCodesTable)//*:Table"/>
  <xsl:variable name="errors" select="string($valid) = 'false'"/>
  <xsl:variable name="named" select="(string($namedSegment), string($namedField), string($namedComponent), string($namedSubComponent))"/>
  <xsl:variable name="pick" select="abs(xs:integer(number($offset)))"/>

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

  <!-- A table file, or nothing when no file is given -->
  <xsl:function name="g:load">
    <xsl:param name="uri"/>
    <xsl:sequence select="if (string($uri) != '') then document(string($uri)) else ()"/>
  </xsl:function>

  <!-- The sequence number of a field in its segment -->
  <xsl:function name="g:seq" as="xs:string">
    <xsl:param name="field"/>
    <xsl:sequence select="string(($dataElements[@name = $field/../@Name and @itemNo = $field/@ItemNo]/@sequenceNum,
        count($field/preceding-sibling::Field) + 1)[1])"/>
  </xsl:function>

  <!-- The names of the segment, field, component and subcomponent of a profile element -->
  <xsl:function name="g:path" as="xs:string*">
    <xsl:param name="e"/>
    <xsl:sequence select="(string($e/ancestor-or-self::Segment[1]/@Name), string($e/ancestor-or-self::Field[1]/@Name),
        string($e/ancestor-or-self::Component[1]/@Name), string($e/ancestor-or-self::SubComponent[1]/@Name))"/>
  </xsl:function>

  <!-- Whether the element is the named one -->
  <xsl:function name="g:target" as="xs:boolean">
    <xsl:param name="e"/>
    <xsl:variable name="path" select="g:path($e)"/>
    <xsl:sequence select="$named[1] != '' and not($e/self::SegGroup) and (every $i in 1 to 4 satisfies $path[$i] = $named[$i])"/>
  </xsl:function>

  <!-- Whether the element holds, or is, the named one that gets an error -->
  <xsl:function name="g:onPath" as="xs:boolean">
    <xsl:param name="e"/>
    <xsl:variable name="path" select="g:path($e)"/>
    <xsl:sequence select="$errors and $named[1] != '' and (if ($e/self::SegGroup) then exists($e//Segment[@Name = $namedSegment])
        else (every $i in 1 to 4 satisfies ($path[$i] = '' or $path[$i] = $named[$i])))"/>
  </xsl:function>

  <!-- How many times the element is put in the message -->
  <xsl:function name="g:count" as="xs:integer">
    <xsl:param name="e"/>
    <xsl:variable name="segment" select="exists($e/(self::Segment | self::SegGroup))"/>
    <xsl:variable name="min" select="if ($e/@Min) then xs:integer($e/@Min) else 0"/>
    <xsl:variable name="max" select="if ($e/@Max = '*') then xs:integer(number($starValue)) else if ($e/@Max) then xs:integer($e/@Max) else 1"/>
    <xsl:variable name="lo" select="max(($min, 1))"/>
    <xsl:variable name="hi" select="max(($lo, $max))"/>
    <xsl:variable name="p" select="number(if ($segment) then $segmentCardinality else if ($e/self::Field) then $fieldCardinality else 0)"/>
    <xsl:variable name="card" select="if (g:target($e) and string($elementCardinality) castable as xs:integer)
        then min(($hi, max(($lo, xs:integer($elementCardinality)))))
        else if ($p = 0) then $lo else if ($p = 1) then $hi else $lo + xs:integer(floor(math:random() * ($hi - $lo + 1)))"/>
    <xsl:variable name="error" select="$errors and g:target($e)"/>
    <xsl:choose>
      <xsl:when test="$error and number($RusageError) != 0 and $e/@Usage = 'R'">0</xsl:when>
      <xsl:when test="$error and number($XusageError) != 0 and $e/@Usage = 'X'">1</xsl:when>
      <xsl:when test="$error and number(if ($segment) then $minSegCardError else $minFieldCardError) != 0 and $e/@Min">
        <xsl:sequence select="max((0, $min - 1))"/>
      </xsl:when>
      <xsl:when test="$error and number(if ($segment) then $maxSegCardError else $maxFieldCardError) != 0 and $e/@Max">
        <xsl:sequence select="$max + 1"/>
      </xsl:when>
      <xsl:when test="g:onPath($e)">
        <xsl:sequence select="$card"/>
      </xsl:when>
      <xsl:when test="$e/@Usage = 'R'">
        <xsl:sequence select="$card"/>
      </xsl:when>
      <xsl:when test="$e/@Usage = 'RE' and g:target($e) and string($elementREinclude) != ''">
        <xsl:sequence select="if ($elementREinclude = 'true') then $card else 0"/>
      </xsl:when>
      <xsl:when test="$e/@Usage = ('RE', 'O', 'C', 'CE') and (math:random() &lt; number(if ($e/@Usage = 'C') then $C_Usage
          else if ($e/@Usage = 'CE') then $CE_Usage else $RE_Usage) or ($e/@Usage != 'C' and g:needed($e)))">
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

  <!-- The value of a leaf element, with the length or table error if it gets one -->
  <xsl:function name="g:value" as="xs:string">
    <xsl:param name="e"/>
    <xsl:variable name="length" select="if ($e/@Length) then xs:integer($e/@Length) else 0"/>
    <xsl:variable name="v" select="g:rawValue($e)"/>
    <xsl:variable name="cut" select="if ($length &gt; 0 and number($lengthConstraints) = 1) then substring($v, 1, $length) else $v"/>
    <xsl:variable name="error" select="$errors and g:target($e)"/>
    <xsl:variable name="lengthError" select="number(if ($e/self::Field) then $fieldLength else if ($e/self::Component) then $compLength else $subCompLength)"/>
    <xsl:choose>
      <xsl:when test="$error and $lengthError != 0 and $length &gt; 0">
        <xsl:sequence select="concat(substring($v, 1, $length), string-join(for $i in string-length(substring($v, 1, $length)) to $length return 'X', ''))"/>
      </xsl:when>
      <xsl:when test="$error and $elementErrorCode = 'true' and $e/@Table">
        <xsl:sequence select="string(($errorCodes[@ID = $e/@Table]/*:Item/@Code, '###')[1])"/>
      </xsl:when>
      <xsl:otherwise>
        <xsl:sequence select="$cut"/>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:function>

  <xsl:function name="g:rawValue" as="xs:string">
    <xsl:param name="e"/>
    <xsl:variable name="path" select="g:path($e)"/>
    <xsl:variable name="field" select="$e/ancestor-or-self::Field[1]"/>
    <xsl:variable name="msh" select="if ($path[1] = 'MSH') then xs:integer(g:seq($field)) else 0"/>
    <xsl:variable name="position" select="count($e/preceding-sibling::*[name() = name($e)]) + 1"/>
    <xsl:variable name="datatype" select="string($e/@Datatype)"/>
    <xsl:variable name="configured" select="$config[@Segment = $path[1] and @Name = $path[2]
        and string(@Qualifier) = $path[3] and string(@Qualifier2) = $path[4]]/@Value"/>
    <xsl:variable name="items" select="$reference[@Segment = $path[1] and @Name = $path[2]
        and string(@Qualifier) = $path[3] and string(@Qualifier2) = $path[4]]/*:Item[not(@Version) or @Version = $version]/@Value"/>
    <xsl:variable name="codes" select="$repository[@ID = $e/@Table]/*:Item[not(@Version) or @Version = $version]/@Code"/>
    <xsl:sequence select="
        if ($e/@ConstantValue) then string($e/@ConstantValue)
        else if ($configured) then string($configured[1])
        else if ($msh = 1) then '|'
        else if ($msh = 2) then '^~\&amp;'
        else if ($msh = 9 and $e/self::Component) then string(($def/@MsgType, $def/@EventType, $def/@MsgStructID)[$position])
        else if ($msh = 10) then string($messageControlID)
        else if ($msh = 12 and $e/self::Component and $position = 1) then $version
        else if ($items) then string($items[$pick mod count($items) + 1])
        else if ($codes) then string($codes[$pick mod count($codes) + 1])
        else if ($e/DataValues/@ExValue) then string(($e/DataValues/@ExValue)[1])
        else if ($datatype = ('DTM', 'TS')) then string($dateOfMessage)
        else if ($datatype = 'DT') then substring($dateOfMessage, 1, 8)
        else if ($datatype = 'TM') then substring($dateOfMessage, 9, 6)
        else if ($datatype = ('NM', 'SI')) then '1'
        else translate($e/@Name, ' -/().,''', '')"/>
  </xsl:function>
</xsl:stylesheet>
