-- The patient identifier domains (assigning authorities, PID-3.4 / QPD-3.4 / QPD-4.4) known to
-- the PIX manager: that of the source master NIST Pearl and that of the source local NIST Flame.
INSERT INTO ASSIGNINGAUTHORITY (namespace_id, universal_id, universal_id_type) VALUES ('PEARL', '2.999.1', 'ISO');
INSERT INTO ASSIGNINGAUTHORITY (namespace_id, universal_id, universal_id_type) VALUES ('FLAME', '2.999.2', 'ISO');
