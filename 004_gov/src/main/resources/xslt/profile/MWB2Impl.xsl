<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns a Message Workbench (MWB) profile into an HL7 v2.x implementation profile
  (HL7v2xConformanceProfile). gov.nist.hl7.profile.Profile applies it to a profile whose root is
  Specification.
  The MWB form read here: the root Specification carries HL7Version and the metadata (SpecName,
  OrgName, SpecVersion, Status); the element that carries MsgType, EventType and MsgStructID (the
  message) holds the segment groups and segments, as SegGroup, Segment, Field, Component and
  SubComponent elements with the attributes of an implementation profile (Name, LongName, Usage,
  Min, Max, Datatype, Length, Table, ItemNo, ConstantValue...). They are kept as they are.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/Specification">
    <xsl:variable name="message" select="(.//*[@MsgType])[1]"/>
    <HL7v2xConformanceProfile ProfileType="Implementation">
      <xsl:copy-of select="@HL7Version"/>
      <MetaData>
        <xsl:for-each select="@SpecName">
          <xsl:attribute name="Name"><xsl:value-of select="."/></xsl:attribute>
        </xsl:for-each>
        <xsl:copy-of select="@OrgName"/>
        <xsl:for-each select="@SpecVersion">
          <xsl:attribute name="Version"><xsl:value-of select="."/></xsl:attribute>
        </xsl:for-each>
        <xsl:copy-of select="@Status"/>
      </MetaData>
      <HL7v2xStaticDef>
        <xsl:copy-of select="$message/@MsgType | $message/@EventType | $message/@MsgStructID"/>
        <xsl:apply-templates select=".//*[self::Segment or self::SegGroup][not(ancestor::Segment or ancestor::SegGroup)]"/>
      </HL7v2xStaticDef>
    </HL7v2xConformanceProfile>
  </xsl:template>

  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
