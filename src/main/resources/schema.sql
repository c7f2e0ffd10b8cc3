-- The tables that the report's SQL reads, with only the columns that it names.
DROP TABLE IF EXISTS item_nota_propria, item_nota_livro_fiscal, produto, nota_propria, natureza_operacao,
    unidade_fat_cliente, cliente, pessoa, complemento, modelo_fiscal, expedicao, pedido, dados_trans_nf_pr,
    transportador;

CREATE TABLE complemento (id_complemento integer PRIMARY KEY, cnpj varchar(14));
CREATE TABLE pessoa (id_pessoa integer PRIMARY KEY, nome varchar(100), id_complemento integer);
CREATE TABLE cliente (id_cliente integer PRIMARY KEY, id_pessoa integer);
CREATE TABLE unidade_fat_cliente (id_unidade_fat_cliente integer PRIMARY KEY, id_cliente integer);
CREATE TABLE natureza_operacao (id_natureza_operacao integer PRIMARY KEY, entrada_saida smallint);
CREATE TABLE modelo_fiscal (id_modelo_fiscal integer PRIMARY KEY, compoe_fluxo_venda smallint);
CREATE TABLE produto (id_produto integer PRIMARY KEY, peso_unitario numeric);
CREATE TABLE pedido (id_pedido integer PRIMARY KEY, id_representante integer);
CREATE TABLE expedicao (id_expedicao integer PRIMARY KEY, id_pedido integer);
CREATE TABLE transportador (id_trasnportador integer PRIMARY KEY, id_pessoa integer);
CREATE TABLE nota_propria (id_nota_propria integer PRIMARY KEY, id_natureza_operacao integer,
    id_unidade_fat_cliente integer, id_expedicao integer, id_empresa integer, id_situacao_documento integer,
    data_emissao date, hora_emissao time, serie varchar(3), numero_nota integer);
CREATE TABLE dados_trans_nf_pr (id_nota_propria integer, id_transportador integer);
CREATE TABLE item_nota_propria (id_item_nota_propria integer PRIMARY KEY, id_nota_fiscal_propria integer,
    id_produto integer, id_modelo_fiscal integer, quantidade_total numeric);
CREATE TABLE item_nota_livro_fiscal (id_item_nota_fiscal_propria integer, vr_total numeric);
