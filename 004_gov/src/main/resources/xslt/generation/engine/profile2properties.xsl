<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns an implementation profile into the lines that
     gov.nist.hl7.generation.engine.ProfileProperties reads:
     the session name (MetaData@Name), the organization (MetaData@OrgName), then for segments,
     fields, components and subcomponents in turn a line of entries and a line with their count.
     An entry is number'name'-usage followed by a space:
     - number: the segment's position among the profile's segments (MSH is 1), followed by the
       positions of the field, component and subcomponent, joined by dots (3.5.1);
     - name: the segment name, or "#SEG# segment #FIELD# field", with " #COMP# component" and
       " #SUBCOMP# subcomponent" for the deeper elements;
     - usage: M first when the segment or field has a Min of at least 1, then the Usage, then P
       when an R element has no part (a primitive element). -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/HL7v2xConformanceProfile">
    <xsl:value-of select="concat(MetaData/@Name, '&#10;', MetaData/@OrgName, '&#10;')"/>
    <xsl:for-each select="HL7v2xStaticDef//Segment">
      <xsl:apply-templates select="." mode="entry"/>
    </xsl:for-each>
    <xsl:value-of select="concat('&#10;', count(HL7v2xStaticDef//Segment), '&#10;')"/>
    <xsl:for-each select="HL7v2xStaticDef//Segment/Field">
      <xsl:apply-templates select="." mode="entry"/>
    </xsl:for-each>
    <xsl:value-of select="concat('&#10;', count(HL7v2xStaticDef//Segment/Field), '&#10;')"/>
    <xsl:for-each select="HL7v2xStaticDef//Segment/Field/Component">
      <xsl:apply-templates select="." mode="entry"/>
    </xsl:for-each>
    <xsl:value-of select="concat('&#10;', count(HL7v2xStaticDef//Segment/Field/Component), '&#10;')"/>
    <xsl:for-each select="HL7v2xStaticDef//Segment/Field/Component/SubComponent">
      <xsl:apply-templates select="." mode="entry"/>
    </xsl:for-each>
    <xsl:value-of select="concat('&#10;', count(HL7v2xStaticDef//Segment/Field/Component/SubComponent), '&#10;')"/>
  </xsl:template>

  <xsl:template match="*" mode="entry">
    <xsl:number level="any" count="Segment" from="HL7v2xStaticDef"/>
    <xsl:for-each select="ancestor-or-self::*[self::Field or self::Component or self::SubComponent]">
      <xsl:value-of select="concat('.', count(preceding-sibling::*[name() = name(current())]) + 1)"/>
    </xsl:for-each>
    <xsl:text>'</xsl:text>
    <xsl:choose>
      <xsl:when test="self::Segment">
        <xsl:value-of select="@Name"/>
      </xsl:when>
      <xsl:otherwise>
        <xsl:value-of select="concat('#SEG# ', ancestor::Segment[1]/@Name, ' #FIELD# ', ancestor-or-self::Field/@Name)"/>
        <xsl:if test="ancestor-or-self::Component">
          <xsl:value-of select="concat(' #COMP# ', ancestor-or-self::Component/@Name)"/>
        </xsl:if>
        <xsl:if test="self::SubComponent">
          <xsl:value-of select="concat(' #SUBCOMP# ', @Name)"/>
        </xsl:if>
      </xsl:otherwise>
    </xsl:choose>
    <xsl:text>'-</xsl:text>
    <xsl:if test="(self::Segment or self::Field) and @Min &gt;= 1">M</xsl:if>
    <xsl:value-of select="@Usage"/>
    <xsl:if test="not(self::Segment) and @Usage = 'R' and not(Component or SubComponent)">P</xsl:if>
    <xsl:text> </xsl:text>
  </xsl:template>
</xsl:stylesheet>
